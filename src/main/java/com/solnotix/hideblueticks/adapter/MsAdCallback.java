/*
 * Listens to one Messenger-list holder's interstitial and opens ChatActivity with the tapped
 * record's title and package name once the ad is closed.
 */
package com.solnotix.hideblueticks.adapter;

import android.content.Intent;

import com.solnotix.hideblueticks.ChatActivity;

class MsAdCallback extends com.google.android.gms.ads.AdListener {
    final MsClickListener clickListener;

    MsAdCallback(MsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    // continues to the chat once the interstitial is done
    @Override
    public void onAdClosed() {
        // The context and the record both come from the MsClickListener that set this callback on
        // the ad.
        Intent intent = new Intent(clickListener.holder.context, ChatActivity.class);
        intent.putExtra("title", clickListener.item.getTitle());
        intent.putExtra("packageName", clickListener.item.getPackageName());
        clickListener.holder.context.startActivity(intent);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }
}
