/*
 * Runs the splash step: sets the ad-closed handler, then shows a loaded interstitial, or otherwise
 * opens the second page and starts loading an ad.
 */
package com.solnotix.hideblueticks;

class SplashRunnable implements Runnable {
    final SplashActivity activity;
    SplashRunnable(SplashActivity splashActivity) {
        activity=splashActivity;
    }
    @Override
    public void run() {
        activity.setAdClosedHandler();
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }else{
            activity.showSecondPage();
            activity.loadInterstitialAd();
        }
    }
}
