/*
 * Dialog button handler that only dismisses the dialog. The ChatActivity reference it is given is
 * stored but never read.
 */
package com.solnotix.hideblueticks;

import android.content.DialogInterface;

class ChatDismissListener implements DialogInterface.OnClickListener {
    private final ChatActivity activity;
    ChatDismissListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
