/*
 * Runnable that, when run, makes the splash activity shake its next button.
 */
package com.solnotix.hideblueticks;

class SplashDelayedTask implements Runnable {
    final SplashActivity activity;

    SplashDelayedTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shakeNextButton();
    }
}
