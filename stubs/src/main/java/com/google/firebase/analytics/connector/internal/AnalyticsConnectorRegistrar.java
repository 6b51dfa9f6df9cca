// Stand-in for the analytics connector's registrar: the connector, created with the default app.
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import c.a.c.b.d;
import c.a.c.d_2;

import com.google.firebase.analytics.a.a_2;
import com.google.firebase.components.e;
import com.google.firebase.components.j;
import com.google.firebase.components.q;

import java.util.List;

public class AnalyticsConnectorRegistrar implements j {
    @Override
    public List<e<?>> getComponents() {
        // This stub returns only the connector component, while the library's registrar also lists
        // a library version component.
        return List.of(new e<a_2>(e.EAGER_IN_DEFAULT_APP, true,
                c -> com.google.firebase.analytics.a.b_2.a(
                        c.a(d_2.class), c.a(Context.class), c.a(d.class)),
                List.of(new q(d_2.class, true), new q(Context.class, true), new q(d.class, true)),
                a_2.class));
    }
}
