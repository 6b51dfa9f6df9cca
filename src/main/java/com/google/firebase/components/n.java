/*
 * Builds a component container from the registrars' components plus any extra ones, with a
 * component for the shared event bus u added first; the whole list goes through p.a before each
 * entry is wrapped in a lazy provider v. Providers of components where g() is true are indexed by
 * interface in c, the rest are grouped per interface into set providers in d, and c() then checks
 * required dependencies against c. a(boolean) forces eager instances and afterwards releases the
 * bus's queued events.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class n extends a_2 {

    private final u e_3;
  
  private final Map<e<?>, v<?>> b = new HashMap<>();
  
  private final Map<Class<?>, v<?>> c = new HashMap<>();
  
  private final Map<Class<?>, v<Set<?>>> d = new HashMap<>();

  /**
   * Returned by c(Class) for a type with no contributors, so callers get an empty set instead of
   * null.
   */
  private static final c.a.c.c.a_2<Set<Object>> a = Collections::emptySet;

  public n(Executor executor, Iterable<j> components, e<?>... additionalComponents) {
    e_3 = new u(executor);
    List<e<?>> processedComponentList = new ArrayList<>();
    // The bus is itself a component, so others can depend on it through u or either of the two
    // c.a.c.b interfaces.
    processedComponentList.add(e.a(e_3, u.class, c.a.c.b.d.class, c.a.c.b.c_2.class));
    for (j componentRegistrar : components) {
      processedComponentList.addAll(componentRegistrar.getComponents());
    }
    for (e<?> additionalComponent : additionalComponents) {
      processedComponentList.add(additionalComponent);
    }
    p.a(processedComponentList);
    for (final e<?> component : processedComponentList) {
      // The instance is created on first use through the component's factory.
      b.put(component, new v<>(() -> component.b().a(new x(component, this))));
    }
    a();
    b();
  }

    private void a() {
    for (Map.Entry<e<?>, v<?>> entry : b.entrySet()) {
      e<?> component = entry.getKey();
      // Only components where g() is true enter c; if two of them share an interface, the later
      // map entry overwrites the earlier, and HashMap iteration order decides which wins.
      if (!component.g()) {
        continue;
      }
      v<?> provider = entry.getValue();
      for (Class<?> anInterface : component.c()) {
        c.put(anInterface, provider);
      }
    }
    // Runs after c is filled, because the check looks interfaces up in c.
    c();
  }

        private void b() {
    Map<Class<?>, Set<v<?>>> setDependencies = new HashMap<>();
    for (Map.Entry<e<?>, v<?>> entry : b.entrySet()) {
      e<?> component = entry.getKey();

      // The complement of a(): components where g() is false are reachable only through the set
      // providers.
      if (component.g()) {
        continue;
      }

      v<?> provider = entry.getValue();

      for (Class<?> anInterface : component.c()) {
        if (!setDependencies.containsKey(anInterface)) {
          setDependencies.put(anInterface, new HashSet<>());
        }
        setDependencies.get(anInterface).add(provider);
      }
    }

    for (Map.Entry<Class<?>, Set<v<?>>> entry : setDependencies.entrySet()) {
      Set<v<?>> providers = entry.getValue();
      // Each set is built on its first get() by calling every member provider, then wrapped
      // read-only; two providers for one interface give a two-element set, or one element if both
      // values are equal.
      d.put(entry.getKey(), new v<>(() -> {
        Set<Object> values = new HashSet<>();
        for (v<?> provider : providers) {
          values.add(provider.get());
        }
        return Collections.unmodifiableSet(values);
      }));
    }
  }

  
  private void c() {
    for (e<?> component : b.keySet()) {
      for (q dependency : component.a()) {
        // Only dependencies where c() is true must be present in c; the others are not checked,
        // and d is never consulted here.
        if (dependency.c()) {
          if (!c.containsKey(dependency.a())) {
            throw new w(
                String.format("Unsatisfied dependency for component %s: %s", component, dependency.a()));
          }
        }
      }
    }
  }

  public void a(boolean isDefaultApp) {
    for (Map.Entry<e<?>, v<?>> entry : b.entrySet()) {
      e<?> component = entry.getKey();
      v<?> provider = entry.getValue();
      // Instantiates components where e() is true, or where f() is true on the default app, then
      // calls e_3.a() so events queued until now are delivered.
      if (component.e() || (component.f() && isDefaultApp)) {
        provider.get();
      }
    }
    e_3.a();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> c.a.c.c.a_2<T> b(Class<T> anInterface) {
    s.a(anInterface, "Null interface requested.");
    // Yields null when no provider is registered for the interface.
    return (c.a.c.c.a_2<T>) c.get(anInterface);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> c.a.c.c.a_2<Set<T>> c(Class<T> type) {
    v<Set<?>> provider = d.get(type);
    return provider != null
        ? (c.a.c.c.a_2<Set<T>>) (c.a.c.c.a_2) provider
        : (c.a.c.c.a_2<Set<T>>) (c.a.c.c.a_2) a;
  }
}
