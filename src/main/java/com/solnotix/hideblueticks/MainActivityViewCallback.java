/*
 * Progress listener tied to the main activity; onProgress has an empty body, so progress reports
 * from the view change nothing.
 */
package com.solnotix.hideblueticks;

import com.solnotix.hideblueticks.helper.ProgressView;

class MainActivityViewCallback implements ProgressView.Callbacks.ProgressListener {
    final MainActivity activity;

    MainActivityViewCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(ProgressView imageView, float progress, boolean done) {
    }
}
