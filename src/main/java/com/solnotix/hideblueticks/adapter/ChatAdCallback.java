/*
 * Listens to one holder's interstitial and opens ChatActivity with the tapped record's title and
 * package name when the user closes it, so the ad sits between tap and chat.
 */
package com.solnotix.hideblueticks.adapter;

import android.content.Intent;

import com.solnotix.hideblueticks.ChatActivity;

class ChatAdCallback extends com.google.android.gms.ads.AdListener {
    final ChatClickListener clickListener;

    ChatAdCallback(ChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    // continues to the chat once the interstitial is done
    @Override
    public void onAdClosed() {
        // The context, title and package all come from the ChatClickListener that registered this
        // callback.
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
