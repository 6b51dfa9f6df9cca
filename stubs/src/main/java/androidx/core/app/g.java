// Stand-in for the notification helper (androidx.core.app.g): its builder d wraps the framework
// Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class g {
    public static class d {
        private final Notification.Builder builder;

        public d(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public d d(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public d c(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public d b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public d a(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public d c(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public d a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public d a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public d b(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public d a(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        public Notification a() {
            return builder.build();
        }
    }
}
