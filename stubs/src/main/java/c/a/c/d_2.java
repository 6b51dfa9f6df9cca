// Stand-in for the Firebase app: builds the component runtime from the registrars, with the
// context and the app itself, and starts it; the default app is the one the app's code reaches.
package c.a.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.e;
import com.google.firebase.components.n;
import com.google.firebase.messaging.MessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.List;

public class d_2 {
    private static volatile d_2 defaultApp;

    private final boolean isDefault;
    private final n runtime;

    public d_2(Context context, boolean isDefault) {
        this.isDefault = isDefault;
        runtime = new n(new Handler(Looper.getMainLooper())::post,
                List.of(new AnalyticsConnectorRegistrar(), new RemoteConfigRegistrar(),
                        new MessagingRegistrar()),
                e.a(context, Context.class), e.a(this, d_2.class));
        runtime.a(isDefault);
    }

    // Starts the default app; starting again replaces it.
    public static d_2 a(Context context) {
        defaultApp = new d_2(context, true);
        return defaultApp;
    }

    public static d_2 a() {
        return defaultApp;
    }

    public <T> T a(Class<T> type) {
        return runtime.b(type).get();
    }

    public boolean h() {
        return isDefault;
    }

    // Data collection is on by default; nothing in this app turns the default off.
    public boolean g() {
        return true;
    }
}
