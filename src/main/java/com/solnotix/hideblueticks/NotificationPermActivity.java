/*
 * Screen that asks the user to grant notification listener access. It forwards to MainActivity
 * once access is found, both in onCreate and on every resume, so coming back from system settings
 * after granting moves on. On the first launch it also seeds the notifications table with one
 * welcome row and stores isFirstTime as false in the shared "secret" preferences. The button and
 * the image hand their clicks to the two NotificationPerm listeners.
 */
package com.solnotix.hideblueticks;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.solnotix.hideblueticks.helper.NotificationReader1;

import java.util.Calendar;
import java.util.Date;

public class NotificationPermActivity extends AppCompatActivity {

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    private boolean isNotificationListenerEnabled() {
        ComponentName notificationListenerComponent = new ComponentName(this, NotificationReader1.class);
        String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(notificationListenerComponent.flattenToString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_perm);
        // The redirect does not return early, so the first-run seeding and the click wiring below
        // still execute.
        if (isNotificationListenerEnabled())
            openMainActivity();

        SharedPreferences prefs = getSharedPreferences("secret", MODE_PRIVATE);
        if (prefs.getBoolean("isFirstTime", true)) {
            Calendar calendar = Calendar.getInstance();
            Date now = calendar.getTime();
            // Milliseconds since the epoch, written as quoted text into the time column.
            long time = now.getTime();

            // The values fill the columns in table order: package_name, title, body, time. The
            // bot_message text is placed between single quotes, so it must contain no single
            // quote.
            String messageQuery = "insert into notifications values('"
                    + "secret" + "','"
                    + "Ninja Reader" + "','"
                    + getString(R.string.bot_message) + "','"
                    + time +
                    "');";

            try {
                SQLiteDatabase myDatabase = openOrCreateDatabase("afhmdb"
                        , MODE_PRIVATE, null);
                // Same schema as the one ChatDeleteListener creates, so whichever runs first makes
                // the table.
                myDatabase.execSQL("create table if not exists notifications" +
                        "(package_name varchar(50),title varchar(250),body varchar(1000),time datetime default current_time );");
                myDatabase.execSQL(messageQuery);
                myDatabase.close();
            } catch (Exception ex) {
                Log.i("err", ex.toString());
            }

            // The flag is cleared even when the insert threw, so the welcome row is attempted only
            // once.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isFirstTime", false);
            editor.apply();
        }

        Button authButton = findViewById(R.id.auth_btn);
        authButton.setOnClickListener(new NotificationPermGrantListener(this));
        ImageView perm = findViewById(R.id.notf_image);
        perm.setOnClickListener(new NotificationPermSettingsListener(this));

    }


    /**
     * Returning from the settings screen where access is granted passes through here, which
     * completes the hand-off to MainActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isNotificationListenerEnabled())
            openMainActivity();
    }
}
