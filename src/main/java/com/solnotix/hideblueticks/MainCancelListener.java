/*
 * Negative-button handler for the confirmDelete dialog. It only dismisses the dialog, so no rows
 * are removed.
 */
package com.solnotix.hideblueticks;

import android.content.DialogInterface;

class MainCancelListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    MainCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
