/*
 * Handles the end of a remote config fetch: on success it activates the fetched values, reads two
 * ad frequencies, a rating frequency and the splash flag, and stores them in the main activity's
 * shared preferences. A failed task leaves the stored values as they were.
 */
package com.solnotix.hideblueticks;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class MainActivityRemoteConfigCallback implements OnCompleteListener<Void> {
    final MainActivity activity;
    final FirebaseRemoteConfig remoteConfig;

    MainActivityRemoteConfigCallback(MainActivity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful())
        {
            // Activation must come first, or the getters below would still return the previously
            // active values.
            remoteConfig.activateFetched();
            // retrieve values
            int chat_ads_frequency = Integer.parseInt(remoteConfig.getString("chat_ads_frequency"));
            // Each frequency must be a decimal integer string; otherwise parseInt throws
            // NumberFormatException before the editor is built, and nothing is saved.
            int app_ads_frequency = Integer.parseInt(remoteConfig.getString("app_ads_frequency"));
            int rate_frequency = Integer.parseInt(remoteConfig.getString("rate_frequency"));
            boolean show_splash = remoteConfig.getBoolean("show_splash");

            // save values on storage
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putInt("chat_ads_frequency", chat_ads_frequency);
            editor.putInt("app_ads_frequency", app_ads_frequency);
            editor.putInt("rate_frequency", rate_frequency);
            editor.putBoolean("show_splash", show_splash);
            // All four values go into one editor, so a single apply stores them together.
            editor.apply();
        }
    }
}
