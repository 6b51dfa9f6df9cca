package com.solnotix.hideblueticks;

import com.google.android.gms.ads.AdListener;

/**
 * Stops the loading indicator; only onAdClosed moves on to the next screen.
 */
class SplashAdLoadListener extends AdListener {
    final SplashActivity activity;

    SplashAdLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.stopLoading();
        activity.showSecondPage();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // handle loading fail
        activity.stopLoading();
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
