package com.solnotix.hideblueticks;

import com.google.android.gms.ads.AdListener;

/**
 * Stops the loading indicator; only callback a moves on to the next screen.
 */
class SplashAdLoadListener extends AdListener {
    final SplashActivity activity;

    SplashAdLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.stopLoading();
        activity.showSecondPage();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // handle loading fail
        activity.stopLoading();
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
