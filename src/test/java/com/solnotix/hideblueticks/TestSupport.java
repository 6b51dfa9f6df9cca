package com.solnotix.hideblueticks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnotix.hideblueticks.helper.NotificationReader1;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the tests: access, incoming notifications, the stored rows, the lists. */
final class TestSupport {
    private TestSupport() {
    }

    static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    static void grantAccess() {
        Settings.Secure.putString(context().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context(), NotificationReader1.class).flattenToString());
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Presses a button of the newest alert dialog; the dialog hands the press on through the looper. */
    static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A notification posted by the given app, as the system hands it to the listener. */
    static void post(String pkg, String title, String text, long time) {
        NotificationReader1 reader = Robolectric.buildService(NotificationReader1.class).create().get();
        Notification notification = new Notification.Builder(context(), "c")
                .setContentTitle(title).setContentText(text).build();
        reader.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, time));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stored rows as "package|title|body", oldest first. */
    static List<String> rows() {
        List<String> rows = new ArrayList<>();
        try (Cursor c = context().openOrCreateDatabase("afhmdb", 0, null)
                .rawQuery("select * from notifications order by time", null)) {
            while (c.moveToNext())
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2));
        }
        return rows;
    }

    /** Texts of the given view id in each row of a list, top to bottom. */
    static List<String> column(View list, int id) {
        List<String> texts = new ArrayList<>();
        collect(list, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getId() == id && view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), id, texts);
    }
}
