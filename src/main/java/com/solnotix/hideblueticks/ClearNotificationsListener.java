package com.solnotix.hideblueticks;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Dialog button handler that runs the given SQL on the notifications database, then refreshes the
 * list and the affected app tabs.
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
            notificationsDB.close();
        }
        catch(Exception e)
        {
            // A database failure is only logged; the refreshes below still run so the screen stays
            // in step with whatever was stored.
            Log.i("err",e.toString());
        }
        if (activity.getAllListener() != null)
            activity.getAllListener().onAllChanged();
        // Mode 0 clears every app, so all three app tabs are refreshed; any other mode refreshes
        // only the one named by packageName.
        if (mode == 0)
        {
            if (activity.getWhatsAppListener() != null)
                activity.getWhatsAppListener().onWhatsAppChanged();
            if (activity.getMessengerListener() != null)
                activity.getMessengerListener().onMessengerChanged();
            if (activity.getInstagramListener() != null)
                activity.getInstagramListener().onInstagramChanged();
        }
        else
        {
            // Matching ignores case; a name other than these three refreshes no tab.
            if (packageName.equalsIgnoreCase("WhatsApp"))
            {
                if (activity.getWhatsAppListener() != null)
                    activity.getWhatsAppListener().onWhatsAppChanged();
            }
            else if (packageName.equalsIgnoreCase("Messenger"))
            {
                if (activity.getMessengerListener() != null)
                    activity.getMessengerListener().onMessengerChanged();
            }
            else if (packageName.equalsIgnoreCase("Instagram"))
            {
                if (activity.getInstagramListener() != null)
                    activity.getInstagramListener().onInstagramChanged();
            }
        }
    }
}
