/*
 * Ad listener for the main screen: whether the ad closes or fails to load, the banner is hidden
 * and the settings screen is started.
 */
package com.solnotix.hideblueticks;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class MainActivityAdListener extends AdListener {
    final MainActivity activity;

    MainActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.hideAdBanner();
        Intent i = new Intent(activity, SettingsActivity.class);
        activity.startActivity(i);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load takes the same path as a close, so a missing ad never blocks the way to
        // settings.
        activity.hideAdBanner();
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }
}
