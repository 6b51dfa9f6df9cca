// Stand-in for the Firebase lazy provider: creates its value once, on the first get().
package com.google.firebase.components;

class v<T> implements c.a.c.c.a_2<T> {
    private c.a.c.c.a_2<T> provider;
    private volatile T value;

    v(c.a.c.c.a_2<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return value;
    }
}
