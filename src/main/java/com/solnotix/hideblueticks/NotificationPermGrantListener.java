/*
 * Click handler on the permission screen that sends the user to the system notification listener
 * settings, where the app's notification access is granted.
 */
package com.solnotix.hideblueticks;

import android.content.Intent;
import android.os.Build;
import android.view.View;

class NotificationPermGrantListener implements View.OnClickListener {
    final NotificationPermActivity activity;

    NotificationPermGrantListener(NotificationPermActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both branches start the same intent action, so the platform version does not change the
        // screen that opens.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }
        else
        {
            activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }
    }
}
