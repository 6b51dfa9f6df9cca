package com.solnotix.hideblueticks.helper;

import android.content.Context;
import android.widget.RatingBar;

/**
 * The star bar of the rating dialog. Its callbacks get the bar, the rating and whether the user set
 * it.
 */
public class ProgressView extends RatingBar {

    public ProgressView(Context context) {
        super(context);
    }

    public interface Callbacks {
        // A rating at or over the threshold.
        interface TransitionListener {
            void onTransition(ProgressView imageView, float progress, boolean done);
        }

        // A rating under the threshold.
        interface ProgressListener {
            void onProgress(ProgressView imageView, float progress, boolean done);
        }

        // The written feedback, when sent.
        interface ResultListener {
            void onResult(String result);
        }
    }
}
