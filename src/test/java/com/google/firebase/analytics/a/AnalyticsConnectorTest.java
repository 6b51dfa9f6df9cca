/*
 * Drives one object fetched from a d_2 through a fixed series of calls and checks what its maps
 * report at each stage. The static field is reset first so the first lookup builds a new instance,
 * and assertSame then requires a second d_2 to get that same instance back.
 */
package com.google.firebase.analytics.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Bundle;

import c.a.c.b.c_2;
import c.a.c.b.d;
import c.a.c.d_2;

import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConnectorTest {
    @Test
    public void connectorIsSharedDropsInvalidInputAndFollowsDataCollectionChanges()
            throws Exception {
        // The connector is one per process: start from none, as a fresh process would.
        Field shared = b_2.class.getDeclaredField("a");
        shared.setAccessible(true);
        shared.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        d_2 app = new d_2(context, true);
        a_2 connector = app.a(a_2.class);
        assertSame(connector, b_2.a(new d_2(context, false), context, app.a(d.class)));

        connector.a("fcm", "tier", "gold");
        connector.a("other", "bad_origin", 1);
        connector.a("fcm", "_reserved", 1);
        connector.a("fcm", "frc_owned", 1);
        a_2.a_3 vip = new a_2.a_3();
        vip.origin = "fcm";
        vip.name = "vip";
        vip.value = true;
        vip.triggerEventName = "purchase";
        connector.a(vip);
        connector.a("other", "purchase", new Bundle());
        // Of the four three-argument calls only the fcm "tier" pair shows. The vip entry, set with
        // triggerEventName "purchase", is still absent because the only purchase call so far used
        // origin "other".
        assertEquals(Map.of("tier", "gold"), connector.a(true));
        assertEquals(1, connector.b("fcm", "v").size());

        connector.a("fcm", "purchase", (Bundle) null);
        // The fcm "purchase" call, even with a null bundle, makes vip appear with the value true.
        assertEquals(true, connector.a(false).get("vip"));

        c_2 bus = app.a(c_2.class);
        bus.a(new c.a.c.b.a_2<>(c.a.c.a_2.class, new c.a.c.a_2(false)));
        connector.a("fcm", "tier", "silver");
        bus.a(new c.a.c.b.a_2<>(c.a.c.a_2.class, new c.a.c.a_2(true)));
        connector.a("fcm", "level", 3);
        // The "silver" call, made after the event posted with false, leaves tier at gold. The
        // "level" call, made after the event posted with true, is kept.
        assertEquals(Map.of("tier", "gold", "vip", true, "level", 3), connector.a(false));
    }
}
