/*
 * Click handler for the splash continue button that passes the tap on to the activity's
 * onNextClicked.
 */
package com.solnotix.hideblueticks;

import android.view.View;

class SplashContinueListener implements View.OnClickListener {
    final SplashActivity activity;

    SplashContinueListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNextClicked();
    }
}
