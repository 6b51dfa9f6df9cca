// Stand-in for the notification manager helper (androidx.core.app.j): posts and cancels through the
// framework NotificationManager.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class j {
    private final NotificationManager manager;

    private j(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static j a(Context context) {
        return new j(context);
    }

    public void a(int id, Notification notification) {
        manager.notify(id, notification);
    }

    public void a() {
        manager.cancelAll();
    }
}
