/*
 * Interstitial listener for the splash screen: when the ad closes or fails to load, it opens the
 * main screen if notification access is enabled and the permission screen if not. The other
 * callbacks are left empty.
 */
package com.solnotix.hideblueticks;

import com.google.android.gms.ads.AdListener;

class SplashInterstitialAdListener extends AdListener {
    final SplashActivity activity;

    SplashInterstitialAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Notification access picks the target: the main screen when granted, the permission screen otherwise.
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
        // A load failure uses the same check as a close, so the user still moves on when no
        // interstitial can be shown.
        if(activity.isNotificationListenerEnabled())
        {
            activity.openMainActivity();
        } else {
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
