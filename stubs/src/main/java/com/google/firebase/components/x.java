// Stand-in for the container a component's factory gets: only its declared dependencies.
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

class x extends a_2 {
    private final Set<Class<?>> allowed = new HashSet<>();
    private final a_2 container;

    x(e<?> component, a_2 container) {
        for (q dependency : component.a()) {
            allowed.add(dependency.a());
        }
        this.container = container;
    }

    @Override
    public <T> c.a.c.c.a_2<T> b(Class<T> type) {
        check(type);
        return container.b(type);
    }

    @Override
    public <T> c.a.c.c.a_2<Set<T>> c(Class<T> type) {
        check(type);
        return container.c(type);
    }

    private void check(Class<?> type) {
        if (!allowed.contains(type)) {
            // This stub throws IllegalArgumentException, while the library's restricted container
            // throws its DependencyException.
            throw new IllegalArgumentException("Undeclared dependency: " + type);
        }
    }
}
