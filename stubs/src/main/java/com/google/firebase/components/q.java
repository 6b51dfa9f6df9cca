// Stand-in for the Firebase component dependency: an interface, required or optional.
package com.google.firebase.components;

public final class q {
    private final Class<?> type;
    private final boolean required;

    public q(Class<?> type, boolean required) {
        this.type = type;
        this.required = required;
    }

    public Class<?> a() {
        return type;
    }

    public boolean c() {
        return required;
    }
}
