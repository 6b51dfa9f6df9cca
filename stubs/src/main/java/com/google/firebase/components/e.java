// Stand-in for the Firebase component: the interfaces it provides, its dependencies, its factory
// and when it is created.
package com.google.firebase.components;

import java.util.Arrays;
import java.util.List;

public final class e<T> {
    public static final int LAZY = 0;
    public static final int EAGER = 1;
    public static final int EAGER_IN_DEFAULT_APP = 2;

    private final int instantiation;
    private final boolean single;
    private final i<T> factory;
    private final List<q> dependencies;
    private final List<Class<? super T>> interfaces;

    /**
     * The parts are kept as given without checks, whereas the Firebase component builder refuses a
     * missing factory and a dependency on an interface the component itself provides.
     */
    @SafeVarargs
    public e(int instantiation, boolean single, i<T> factory, List<q> dependencies,
            Class<? super T>... interfaces) {
        this.instantiation = instantiation;
        this.single = single;
        this.factory = factory;
        this.dependencies = dependencies;
        this.interfaces = Arrays.asList(interfaces);
    }

    // A component for a ready value.
    @SafeVarargs
    public static <T> e<T> a(T value, Class<T> type, Class<? super T>... more) {
        Class<? super T>[] all = Arrays.copyOf(more, more.length + 1);
        all[more.length] = type;
        return new e<>(LAZY, true, container -> value, List.of(), all);
    }

    public List<q> a() {
        return dependencies;
    }

    public i<T> b() {
        return factory;
    }

    public List<Class<? super T>> c() {
        return interfaces;
    }

    public boolean e() {
        return instantiation == EAGER;
    }

    public boolean f() {
        return instantiation == EAGER_IN_DEFAULT_APP;
    }

    public boolean g() {
        return single;
    }
}
