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
        if(activity.isNotificationListenerEnabled())
        {
            activity.openMainActivity();
        }
        else
        {
            activity.openPermissionActivity();
        }

        // After the first launch, an interstitial that is already loaded is shown; if not, the
        // same launch runs a second time.
        activity.setAdFailedHandler();
        if (activity.interstitialAd.b()) {
            activity.interstitialAd.c();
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
