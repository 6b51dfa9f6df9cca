/*
 * Click handler on the permission screen that opens the system notification listener settings, so
 * the user can turn on the app's notification access.
 */
package com.solnotix.hideblueticks;

import android.content.Intent;
import android.os.Build;
import android.view.View;

class NotificationPermSettingsListener implements View.OnClickListener {
    final NotificationPermActivity activity;

    NotificationPermSettingsListener(NotificationPermActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // start notification access settings activity
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            // The action is given as a raw string; startActivity throws ActivityNotFoundException
            // if no activity on the device handles it.
            activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }
        else
        {
            activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }
    }
}
