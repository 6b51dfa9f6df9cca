package com.solnotix.hideblueticks;

/**
 * Leaves the splash screen: goes to the main screen when notification access is granted, otherwise to
 * the permission screen.
 */
class SplashNavigationTask implements Runnable {
    final SplashActivity activity;

    SplashNavigationTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An interstitial that is already loaded is shown and its listener moves on when it
        // closes; if none is loaded, the launch runs at once.
        activity.setAdFailedHandler();
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            if(activity.isNotificationListenerEnabled())
            {
                activity.openMainActivity();
            }
            else
            {
                activity.openPermissionActivity();
            }
        }
    }
}
