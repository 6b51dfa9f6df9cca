/*
 * Settings screen with three switches that show and edit the whatsapp_switch, messenger_switch and
 * instagram_switch flags in the shared "secret" preferences, each defaulting to true. MainActivity
 * reads the same keys to decide which tabs it builds and which refresh callbacks its receiver
 * fires. The per-switch listener classes handle the changes.
 */
package com.solnotix.hideblueticks;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {
    SharedPreferences prefs;

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back and returns to the previous screen.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.settings_title));

        prefs = getSharedPreferences("secret", MODE_PRIVATE);

        Switch whatsappSwitch = findViewById(R.id.whatsapp_switch);
        Switch messengerSwitch = findViewById(R.id.messenger_switch);
        Switch instagramSwitch = findViewById(R.id.instagram_switch);
        // The checked states are set before the listeners are attached, so loading the stored
        // values triggers no listener.
        whatsappSwitch.setChecked(prefs.getBoolean("whatsapp_switch", true));
        messengerSwitch.setChecked(prefs.getBoolean("messenger_switch", true));
        instagramSwitch.setChecked(prefs.getBoolean("instagram_switch", true));

        whatsappSwitch.setOnCheckedChangeListener(new WhatsAppSwitchListener(this));
        messengerSwitch.setOnCheckedChangeListener(new MessengerSwitchListener(this));
        instagramSwitch.setOnCheckedChangeListener(new InstagramSwitchListener(this));
    }
}
