/*
 * Saves the Instagram switch state: each time the switch changes, its new value is written to the
 * settings activity's shared preferences under "instagram_switch".
 */
package com.solnotix.hideblueticks;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class InstagramSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    InstagramSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("instagram_switch", isChecked);
        // apply writes asynchronously, so the handler returns without waiting for the disk write.
        editor.apply();
    }
}
