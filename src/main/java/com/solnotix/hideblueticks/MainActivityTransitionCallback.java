/*
 * Transition listener tied to the main activity; onTransition has an empty body, so transition
 * updates from the progress view have no effect.
 */
package com.solnotix.hideblueticks;

import com.solnotix.hideblueticks.helper.ProgressView;

class MainActivityTransitionCallback implements ProgressView.Callbacks.TransitionListener {
    final MainActivity activity;

    MainActivityTransitionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransition(ProgressView imageView, float progress, boolean done) {
    }
}
