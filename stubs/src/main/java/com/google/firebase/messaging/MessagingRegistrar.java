// Stand-in for the messaging registrar: one client per app, made on first use.
package com.google.firebase.messaging;

import com.google.firebase.components.e;
import com.google.firebase.components.j;

import java.util.List;

public class MessagingRegistrar implements j {
    @Override
    public List<e<?>> getComponents() {
        return List.of(new e<FirebaseMessaging>(e.LAZY, true, c -> new FirebaseMessaging(), List.of(),
                FirebaseMessaging.class));
    }
}
