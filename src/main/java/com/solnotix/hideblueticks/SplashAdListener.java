/*
 * Ad listener for the splash screen that leaves it once the ad is done: on close or on a failed
 * load it opens the main screen when notification access is enabled, else the permission screen.
 * The opened, left and loaded callbacks do nothing.
 */
package com.solnotix.hideblueticks;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Main screen when notification access is granted, otherwise the permission screen.
        if(activity.isNotificationListenerEnabled())
        {
            activity.openMainActivity();
        }
        else
        {
            activity.openPermissionActivity();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load routes exactly like a close, so the splash does not wait on an ad that
        // will not appear.
        if(activity.isNotificationListenerEnabled())
        {
            activity.openMainActivity();
        }
        else
        {
            activity.openPermissionActivity();
        }
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }
}
