/*
 * Listens to an interstitial and opens ChatActivity for the item of the ItemClickListener it was
 * built with once the user closes the ad, using that listener's holder context.
 */
package com.solnotix.hideblueticks.adapter;

import android.content.Intent;

import com.solnotix.hideblueticks.ChatActivity;

class ListAdCallback extends com.google.android.gms.ads.AdListener {
    final ItemClickListener clickListener;

    ListAdCallback(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    // continues to the chat once the interstitial is done
    @Override
    public void onAdClosed() {
        // The title and package name extras are the same two keys that the chat screen receives
        // from every other tap path in this package.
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
