package com.solnotix.hideblueticks;

/**
 * Leaves the splash screen: goes to the main screen when shouldShowSplash is true, otherwise to
 * settings.
 */
class SplashNavigationTask implements Runnable {
    final SplashActivity activity;

    SplashNavigationTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.shouldShowSplash())
        {
            activity.launchMainActivity();
        }
        else
        {
            activity.launchSettingsActivity();
        }

        // After the first launch, an interstitial that is already loaded is shown; if not, the
        // same launch runs a second time.
        activity.loadInterstitial();
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            if(activity.shouldShowSplash())
            {
                activity.launchMainActivity();
            }
            else
            {
                activity.launchSettingsActivity();
            }
        }
    }
}
