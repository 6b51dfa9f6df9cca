/*
 * Provides one process-wide analytics connector that wraps a single AppMeasurement instance,
 * created lazily with double-checked locking on the class. Creation fills a one-entry Bundle and,
 * when firebaseApp.h() returns true, stores the data-collection default in it and subscribes to
 * c.a.c.a_2 events so later flag changes reach the same measurement instance. Each instance method
 * runs guards from the internal b_2 helper, returns silently when one fails, and otherwise passes
 * the call through to the measurement object.
 */
package com.google.firebase.analytics.a;

import android.content.Context;
import android.os.Bundle;

import c.a.c.b.d;
import c.a.c.d_2;

import com.google.android.gms.common.internal.s;
import com.google.android.gms.measurement.AppMeasurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 implements a_2 {
  
  /**
   * Volatile so a thread taking the unlocked first null check in a(...) sees a fully constructed
   * connector.
   */
  private static volatile a_2 a;

  
  private final AppMeasurement b;

  
  final Map<String, Object> c;

  private b_2(AppMeasurement appMeasurement) {
    s.a(appMeasurement);
    this.b = appMeasurement;
    this.c = new ConcurrentHashMap();
  }

  
  public static a_2 a(d_2 firebaseApp, Context context, d subscriber) {
    s.a(firebaseApp);
    s.a(context);
    s.a(subscriber);
    s.a(context.getApplicationContext());
    // Double-checked locking: the second check inside the lock stops two threads that both saw
    // null from building two instances.
    if (a == null) {
      synchronized (b_2.class) {
        if (a == null) {
          Bundle bundle = new Bundle(1);
          if (firebaseApp.h()) {
            // Forwards later changes of the data collection flag to the measurement instance.
            subscriber.a(
                c.a.c.a_2.class,
                Runnable::run,
                event -> {
                  // The handler runs on the publishing thread via Runnable::run and takes the
                  // class lock, so a delivery from another thread waits until the creating thread
                  // has assigned a.
                  boolean enabled = event.a().a;
                  synchronized (b_2.class) {
                    b_2 analyticsConnector = (b_2) a;
                    analyticsConnector.b.b(enabled);
                  }
                });
            bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.g());
          }
          a = new b_2(AppMeasurement.a(context, bundle));
        }
      }
    }
    return a;
  }

  @Override
  public Map<String, Object> a(boolean includeInternal) {
    return b.a(includeInternal);
  }

  @Override
  public void a(a_2.a_3 conditionalUserProperty) {
    if (!com.google.firebase.analytics.connector.internal.b_2.a(conditionalUserProperty)) {
      return;
    }
    b.setConditionalUserProperty(
        com.google.firebase.analytics.connector.internal.b_2.b(conditionalUserProperty));
  }

  @Override
  public void a(String origin, String name, Bundle params) {
    // A null params becomes an empty Bundle, so the guards and logEventInternal never receive
    // null.
    if (params == null) {
      params = new Bundle();
    }
    // Three guards run in order (origin, then name with params, then all three); the first failure
    // drops the event without any error.
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.a(name, params)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin, name, params)) {
      return;
    }
    b.logEventInternal(origin, name, params);
  }

  @Override
  public void a(String origin, String name, Object value) {
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin, name)) {
      return;
    }
    b.a(origin, name, value);
  }

  @Override
  public List<a_2.a_3> b(String origin, String prefix) {
    List<a_2.a_3> connProps = new ArrayList<>();
    // The result is always a new list, empty when the measurement side returns no properties.
    for (AppMeasurement.ConditionalUserProperty property :
        b.getConditionalUserProperties(origin, prefix)) {
      connProps.add(com.google.firebase.analytics.connector.internal.b_2.a(property));
    }
    return connProps;
  }

  @Override
  public int c(String origin) {
    return b.getMaxUserProperties(origin);
  }

  @Override
  public void clearConditionalUserProperty(String origin, String name, Bundle params) {
    // A null name skips the name check and goes straight to the clear call; only a non-null name
    // that fails the check returns early.
    if (name != null && !com.google.firebase.analytics.connector.internal.b_2.a(name, params)) {
      return;
    }
    b.clearConditionalUserProperty(origin, name, params);
  }
}
