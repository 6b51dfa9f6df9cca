/*
 * Result listener tied to the main activity; onResult has an empty body, so the string passed in
 * goes unused.
 */
package com.solnotix.hideblueticks;

import com.solnotix.hideblueticks.helper.ProgressView;

class MainActivityTextCallback implements ProgressView.Callbacks.ResultListener {
    final MainActivity activity;

    MainActivityTextCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
    }
}
