/*
 * Runs as a notification listener. For each posted notification it reads the title and text from
 * the extras, and drops the notification unless it comes from one of the listed packages and has
 * text. It then appends a row to the app database and broadcasts the package name. The database is
 * opened, its table created if needed, written and closed for every accepted notification, so no
 * connection is held between calls.
 */
package com.solnotix.hideblueticks.helper;

import android.app.Notification;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.solnotix.hideblueticks.MainActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Keeps the notifications of the supported messaging apps in the notifications table and tells
 * the open screens with the app's broadcast.
 */
public class NotificationReader1 extends NotificationListenerService {
    private static final List<String> PACKAGES = Arrays.asList(
            "com.whatsapp", "com.facebook.orca", "com.facebook.mlite", "com.instagram.android");

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // A null text drops the notification even from a listed package, while a null title does
        // not.
        if (!PACKAGES.contains(packageName) || text == null)
            return;

        SQLiteDatabase database = openOrCreateDatabase("afhmdb", MODE_PRIVATE, null);
        database.execSQL("create table if not exists notifications(package_name varchar(50),title varchar(250),body varchar(1000),time datetime default CURRENT_DATE );");
        // The time column gets the notification's post time in epoch milliseconds, so the column's
        // CURRENT_DATE default never applies to these rows.
        database.execSQL("insert into notifications values(?,?,?,?);", new Object[]{
                packageName, String.valueOf(title), text.toString(), sbn.getPostTime()});
        database.close();

        // The broadcast goes out only after the row is written and the database closed, so a
        // receiver that reloads at once sees the new row.
        Intent intent = new Intent(MainActivity.packageName);
        intent.putExtra("package_name", packageName);
        sendBroadcast(intent);
    }
}
