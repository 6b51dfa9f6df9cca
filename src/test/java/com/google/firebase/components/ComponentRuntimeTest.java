/*
 * Builds n instances from lists of e values and checks four things through the results. These are
 * lookups by each listed type, rejection of unmet or circular q lists, which e functions run when
 * a(...) is called, and when posted String events reach their handlers.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import c.a.c.b.c_2;
import c.a.c.b.d;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class ComponentRuntimeTest {
    /**
     * Every member(...) lists Integer.class, so the two used below give the two-element set that
     * the first test checks.
     */
    private static e<Integer> member(int value) {
        return new e<>(e.LAZY, false, c -> value, List.of(), Integer.class);
    }

    /**
     * Produces an e with a single q that names type, while the e itself lists provides. Two calls
     * with the types swapped therefore each name what the other lists.
     */
    private static e<StringBuilder> needing(Class<?> type, Class<? super StringBuilder> provides) {
        return new e<>(e.LAZY, true, c -> new StringBuilder("made"), List.of(new q(type, true)),
                provides);
    }

    @Test
    public void handsOutComponentsByInterfaceSingleAndAsSets() {
        e<StringBuilder> builder = new e<>(e.LAZY, true,
                c -> new StringBuilder(c.a(String.class)), List.of(new q(String.class, true)),
                StringBuilder.class, CharSequence.class);
        n runtime = new n(Runnable::run, List.of(() -> List.of(builder, member(1), member(2))),
                e.a("ready", String.class));

        // The CharSequence lookup reaches builder, whose function wraps the String value: new
        // StringBuilder("ready").toString() gives "ready".
        assertEquals("ready", runtime.b(CharSequence.class).get().toString());
        assertEquals(Set.of(1, 2), runtime.c(Integer.class).get());
        // A type that nothing lists yields an empty set rather than a failure.
        assertTrue(runtime.c(Long.class).get().isEmpty());
    }

    @Test
    public void refusesMissingRequiredDependencyAndCycles() {
        // Nothing lists Long, so construction throws w. The swapped pair below fails with
        // IllegalArgumentException instead.
        assertThrows(w.class, () -> new n(Runnable::run, List.of(), needing(Long.class, Object.class)));
        assertThrows(IllegalArgumentException.class, () -> new n(Runnable::run, List.of(),
                needing(CharSequence.class, Appendable.class),
                needing(Appendable.class, CharSequence.class)));
    }

    @Test
    public void createsEagerComponentsOnStartAndDefaultAppOnesOnlyForTheDefaultApp() {
        for (boolean isDefault : new boolean[] {false, true}) {
            // A fresh set on each pass keeps the results of the false run out of the true run.
            Set<String> made = new HashSet<>();
            n runtime = new n(Runnable::run, List.of(() -> List.of(
                    new e<>(e.EAGER, true, c -> made.add("eager"), List.of(), Boolean.class),
                    new e<>(e.EAGER_IN_DEFAULT_APP, true, c -> made.add("default"), List.of(),
                            Comparable.class),
                    new e<>(e.LAZY, true, c -> made.add("lazy"), List.of(), Object.class))));
            assertTrue(made.isEmpty());

            runtime.a(isDefault);
            // Construction alone runs nothing. a(false) runs only the EAGER function, a(true) also
            // runs the EAGER_IN_DEFAULT_APP one, and the LAZY one runs in neither case.
            assertEquals(isDefault ? Set.of("eager", "default") : Set.of("eager"), made);
        }
    }

    @Test
    public void busQueuesEventsUntilStartThenDeliversOnEachSubscribersExecutor() {
        n runtime = new n(Runnable::run, List.of());
        d subscriber = runtime.a(d.class);
        List<Runnable> onOwnExecutor = new ArrayList<>();
        List<String> got = new ArrayList<>();
        subscriber.a(String.class, event -> got.add("direct " + event.a()));
        subscriber.a(String.class, onOwnExecutor::add, event -> got.add("own " + event.a()));
        subscriber.a(Integer.class, event -> got.add("int"));

        runtime.a(c_2.class).a(new c.a.c.b.a_2<>(String.class, "hi"));
        // Before a(false) the posted event reaches no handler and queues nothing on the list
        // executor.
        assertTrue(got.isEmpty() && onOwnExecutor.isEmpty());

        runtime.a(false);
        // After a(false) the direct handler has run, but the own-executor handler is only queued
        // in the list until it is run by hand. The Integer handler never fires for a String event.
        assertEquals(List.of("direct hi"), got);
        onOwnExecutor.forEach(Runnable::run);
        assertEquals(List.of("direct hi", "own hi"), got);
    }
}
