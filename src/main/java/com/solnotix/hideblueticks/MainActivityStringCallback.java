/*
 * Result listener tied to the main activity; onResult has an empty body, so the string passed in
 * goes unused.
 */
package com.solnotix.hideblueticks;

import com.solnotix.hideblueticks.helper.ProgressView;

class MainActivityStringCallback implements ProgressView.Callbacks.ResultListener {
    final MainActivity activity;

    MainActivityStringCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
    }
}
