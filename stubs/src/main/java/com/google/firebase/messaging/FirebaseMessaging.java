// Stand-in for the Firebase messaging client: keeps the topics the app is subscribed to (there is
// no push server here).
package com.google.firebase.messaging;

import c.a.c.d_2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseMessaging {
    final Set<String> topics = ConcurrentHashMap.newKeySet();

    public static FirebaseMessaging getInstance() {
        return d_2.a().a(FirebaseMessaging.class);
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    public void unsubscribeFromTopic(String topic) {
        topics.remove(topic);
    }
}
