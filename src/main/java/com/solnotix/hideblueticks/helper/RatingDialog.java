/*
 * Builds a five-star dialog from a configuration object. The builder's setters store the
 * frequency, threshold, color and three callbacks; build() passes the builder to the private
 * constructor, and the dialog keeps a reference to it. show() gates display on a request counter
 * kept in preferences, and the rating listener chooses the store branch or the feedback branch by
 * comparing the rating with the threshold. Only the bar color is read at construction. The other
 * fields are read from the builder when the events happen, so setter calls made after build()
 * still take effect.
 */
package com.solnotix.hideblueticks.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.solnotix.hideblueticks.R;

/**
 * Asks for a star rating. A rating at or over the threshold opens the app's store page; one under
 * it asks for written feedback. With a frequency of n, only every n-th request to show it shows.
 */
public class RatingDialog extends Dialog implements RatingBar.OnRatingBarChangeListener {
    private final ActionDialogListeners builder;
    /**
     * Kept as a field so the feedback branch can append its text box and button below the bar
     * after construction.
     */
    private final LinearLayout layout;

    private RatingDialog(ActionDialogListeners builder) {
        super(builder.context);
        this.builder = builder;
        setTitle(R.string.rating_title);
        layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ProgressView ratingBar = new ProgressView(builder.context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        // ratingBarColor is a color resource id resolved through Context.getColor, so it must name
        // a valid color resource before build() is called.
        ratingBar.setProgressTintList(ColorStateList.valueOf(builder.context.getColor(builder.ratingBarColor)));
        ratingBar.setOnRatingBarChangeListener(this);
        // -2 is LayoutParams.WRAP_CONTENT for both width and height.
        layout.addView(ratingBar, new LinearLayout.LayoutParams(-2, -2));
        setContentView(layout);
    }

    @Override
    public void show() {
        // Counts the requests in the app's preferences, so the count lasts across starts.
        if (builder.frequency > 1) {
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences prefs = getContext().getSharedPreferences("secret", 0);
            int count = prefs.getInt("rate_request_count", 0) + 1;
            prefs.edit().putInt("rate_request_count", count).apply();
            // Example with frequency 3: requests counted 1 and 2 return without showing, 3 shows,
            // 4 and 5 skip, and 6 shows. A frequency of 1, 0 or below skips the counter and shows
            // every time.
            if (count % builder.frequency != 0)
                return;
        }
        super.show();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The threshold defaults to 0, so until setThreshold runs every rating takes this branch.
        // Each callback is called without a null check, so it must be set before its branch can
        // run.
        if (rating >= builder.threshold) {
            builder.transitionListener.onTransition((ProgressView) ratingBar, rating, fromUser);
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getContext().getPackageName())));
            dismiss();
            return;
        }
        builder.progressListener.onProgress((ProgressView) ratingBar, rating, fromUser);
        // Disabling the bar stops further rating changes, so this branch cannot run again and
        // append a second text box and button.
        ratingBar.setEnabled(false);
        EditText feedback = new EditText(getContext());
        feedback.setHint(R.string.rating_feedback);
        Button send = new Button(getContext());
        send.setText(R.string.rating_send);
        // The text is read when the button is pressed, so whatever is typed at that moment is
        // sent, possibly an empty string.
        send.setOnClickListener(v -> {
            builder.resultListener.onResult(feedback.getText().toString());
            dismiss();
        });
        layout.addView(feedback);
        layout.addView(send);
    }

    public static class ActionDialogListeners {
        final Context context;
        /**
         * Defaults to 1, which shows the dialog on every request.
         */
        int frequency = 1;
        float threshold;
        int ratingBarColor;
        ProgressView.Callbacks.TransitionListener transitionListener;
        ProgressView.Callbacks.ProgressListener progressListener;
        ProgressView.Callbacks.ResultListener resultListener;

        public ActionDialogListeners(Context context) {
            this.context = context;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setThreshold(float threshold) {
            this.threshold = threshold;
        }

        public void setRatingBarColor(int ratingBarColor) {
            this.ratingBarColor = ratingBarColor;
        }

        public void setTransitionCallback(ProgressView.Callbacks.TransitionListener listener) {
            transitionListener = listener;
        }

        public void setProgressCallback(ProgressView.Callbacks.ProgressListener listener) {
            progressListener = listener;
        }

        public void setStringCallback(ProgressView.Callbacks.ResultListener listener) {
            resultListener = listener;
        }

        /**
         * Each call makes a new dialog that shares this builder.
         */
        public Dialog build() {
            return new RatingDialog(this);
        }
    }
}
