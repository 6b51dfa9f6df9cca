// Stand-in for the Firebase component container: hands out providers by interface.
package com.google.firebase.components;

import java.util.Set;

public abstract class a_2 {
    public <T> T a(Class<T> type) {
        return b(type).get();
    }

    // Provider of the one instance of the interface, null when no component offers it.
    public abstract <T> c.a.c.c.a_2<T> b(Class<T> type);

    // Provider of the set of instances offered as set members.
    public abstract <T> c.a.c.c.a_2<Set<T>> c(Class<T> type);
}
