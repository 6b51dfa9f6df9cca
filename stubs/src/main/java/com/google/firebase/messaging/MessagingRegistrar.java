// Stand-in for the messaging registrar: one client per app, made on first use.
package com.google.firebase.messaging;

import com.google.firebase.components.e;
import com.google.firebase.components.j;

import java.util.List;

public class MessagingRegistrar implements j {
    @Override
    public List<e<?>> getComponents() {
        return List.of(new e<a_2>(e.LAZY, true, c -> new a_2(), List.of(), a_2.class));
    }
}
