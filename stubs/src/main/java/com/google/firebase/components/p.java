// Stand-in for the Firebase component sorter check: refuses components whose dependencies form a
// cycle.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class p {
    static void a(List<e<?>> components) {
        Map<Class<?>, List<e<?>>> providers = new HashMap<>();
        for (e<?> component : components) {
            for (Class<?> type : component.c()) {
                providers.computeIfAbsent(type, k -> new ArrayList<>()).add(component);
            }
        }
        Set<e<?>> done = new HashSet<>();
        for (e<?> component : components) {
            visit(component, providers, new HashSet<>(), done);
        }
    }

    // Depth-first walk; meeting a component again on the current path is a cycle.
    private static void visit(e<?> component, Map<Class<?>, List<e<?>>> providers, Set<e<?>> path,
            Set<e<?>> done) {
        if (done.contains(component)) {
            return;
        }
        if (!path.add(component)) {
            throw new IllegalArgumentException("Dependency cycle at " + component.c());
        }
        for (q dependency : component.a()) {
            for (e<?> next : providers.getOrDefault(dependency.a(), List.of())) {
                visit(next, providers, path, done);
            }
        }
        path.remove(component);
        done.add(component);
    }
}
