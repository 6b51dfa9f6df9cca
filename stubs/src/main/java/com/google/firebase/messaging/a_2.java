// Stand-in for the Firebase messaging client: keeps the topics the app is subscribed to (there is
// no push server here).
package com.google.firebase.messaging;

import c.a.c.d_2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    final Set<String> topics = ConcurrentHashMap.newKeySet();

    public static a_2 a() {
        return d_2.a().a(a_2.class);
    }

    public void a(String topic) {
        topics.add(topic);
    }

    public void b(String topic) {
        topics.remove(topic);
    }
}
