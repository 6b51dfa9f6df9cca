/*
 * Event bus that maps each event type to its handlers, each paired with its own executor. Events
 * published before a() runs are held in queue b; a() takes the queue under the lock and publishes
 * its contents, after which a(event) dispatches straight to the handlers registered for event.b().
 */
package com.google.firebase.components;

import c.a.c.b.a_2;
import c.a.c.b.b_2;
import c.a.c.b.c_2;
import c.a.c.b.d;

import com.google.android.gms.common.internal.s;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class u implements d, c_2 {
  private final Map<Class<?>, ConcurrentHashMap<b_2<Object>, Executor>> a = new HashMap<>();
  private Queue<a_2<?>> b = new ArrayDeque<>();
  private final Executor c;

  u(Executor executor) {
    this.c = executor;
  }

  private synchronized Set<Entry<b_2<Object>, Executor>> b(a_2<?> event) {
    ConcurrentHashMap<b_2<Object>, Executor> handlers = a.get(event.b());
    // Returns the live entry set of the concurrent map, so a handler added during a dispatch may
    // or may not be seen; a type with no handlers gives an empty set.
    return handlers == null ? Collections.emptySet() : handlers.entrySet();
  }

  // Publishes the events queued so far; from then on events are delivered directly.
  void a() {
    Queue<a_2<?>> localPendingEvents = null;
    synchronized ((this)) {
      if (b != null) {
        localPendingEvents = b;
        // Nulling b under the lock is what switches a(event) from queuing to direct delivery; the
        // old queue is drained outside the lock.
        b = null;
      }
    }
    if (localPendingEvents != null) {
      for (a_2<?> event : localPendingEvents) {
        a(event);
      }
    }
  }

  public void a(a_2<?> event) {
    s.a(event);

    // Bus is not ready to publish events. Add event to the queue and return.
    synchronized (this) {
      if (b != null) {
        b.add(event);
        return;
      }
    }
    for (final Entry<b_2<Object>, Executor> handlerAndExecutor :
        b(event)) {
      final b_2 handler = handlerAndExecutor.getKey();
      // Each handler runs on its own registered executor; registering without one uses the
      // executor passed to the constructor.
      handlerAndExecutor.getValue().execute(() -> handler.a(event));
    }
  }

  @Override
  public <T> void a(Class<T> type, b_2<? super T> handler) {
    a(type, c, handler);
  }

  @Override
  public synchronized <T> void a(
      Class<T> type, Executor executor, b_2<? super T> handler) {
    s.a(type);
    s.a(handler);
    s.a(executor);
    if (!a.containsKey(type)) {
      a.put(type, new ConcurrentHashMap<>());
    }
    // Registering the same handler again for a type replaces its executor instead of adding a
    // second entry.
    a.get(type).put((b_2<Object>) handler, executor);
  }
}
