package com.solnotix.hideblueticks;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Dialog button handler that runs the given SQL on the notifications database, then refreshes the
 * list and the affected app switches.
 */
class ClearNotificationsListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final String sql;
    final int mode;
    final String packageName;

    ClearNotificationsListener(MainActivity activity, String sql, int mode, String packageName) {
        this.activity = activity;
        this.sql = sql;
        this.mode = mode;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try
        {
            // The table is created first so the SQL still runs on a fresh install where it does
            // not exist yet.
            SQLiteDatabase notificationsDB = activity.openOrCreateDatabase("afhmdb", Context.MODE_PRIVATE, null);
            notificationsDB.execSQL("create table if not exists notifications(package_name varchar(50),title varchar(250),body varchar(1000),time datetime default current_time );");
            notificationsDB.execSQL(sql);
        }
        catch(Exception e)
        {
            // A database failure is only logged; the refreshes below still run so the screen stays
            // in step with whatever was stored.
            Log.i("err",e.toString());
        }
        if (activity.getItemsAdapter() != null)
            activity.getItemsAdapter().refresh();
        // Mode 0 clears every app, so all three switches are refreshed; any other mode refreshes
        // only the one named by packageName.
        if (mode == 0)
        {
            if (activity.getWhatsAppSwitch() != null)
                activity.getWhatsAppSwitch().refresh();
            if (activity.getMessengerSwitch() != null)
                activity.getMessengerSwitch().refresh();
            if (activity.getInstagramSwitch() != null)
                activity.getInstagramSwitch().refresh();
        }
        else
        {
            // Matching ignores case; a name other than these three refreshes no switch.
            if (packageName.equalsIgnoreCase("WhatsApp"))
            {
                if (activity.getWhatsAppSwitch() != null)
                    activity.getWhatsAppSwitch().refresh();
            }
            else if (packageName.equalsIgnoreCase("Messenger"))
            {
                if (activity.getMessengerSwitch() != null)
                    activity.getMessengerSwitch().refresh();
            }
            else if (packageName.equalsIgnoreCase("Instagram"))
            {
                if (activity.getInstagramSwitch() != null)
                    activity.getInstagramSwitch().refresh();
            }
        }
    }
}
