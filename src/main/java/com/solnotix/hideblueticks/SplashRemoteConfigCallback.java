/*
 * On a successful remote config fetch, activates the fetched values and copies only the splash
 * flag into the splash activity's preferences; a failed fetch writes nothing.
 */
package com.solnotix.hideblueticks;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class SplashRemoteConfigCallback implements OnCompleteListener<Void> {
    final SplashActivity activity;
    final FirebaseRemoteConfig remoteConfig;

    SplashRemoteConfigCallback(SplashActivity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful())
        {
            // Activating first makes getBoolean read the newly fetched value instead of the
            // previously active one.
            remoteConfig.activateFetched();
            // retrieve values
            boolean show_splash = remoteConfig.getBoolean("show_splash");
            // save values on storage
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putBoolean("show_splash", show_splash);
            // apply stores the flag asynchronously, so a read made right after may still see the
            // old value on disk but not in memory.
            editor.apply();
        }
    }
}
