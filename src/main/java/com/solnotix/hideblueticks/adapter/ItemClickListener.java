/*
 * Handles a tap on a notification row: it raises a chat-entry count kept in shared preferences,
 * and once the count reaches the stored ad frequency and the holder's interstitial is loaded it
 * resets the count and shows the ad; otherwise it opens ChatActivity with the row's title and
 * package name.
 */
package com.solnotix.hideblueticks.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.solnotix.hideblueticks.ChatActivity;
import com.solnotix.hideblueticks.cache.NotificationRecord;

class ItemClickListener implements View.OnClickListener {
    final WhatsAppAdapter adapter;
    final WhatsAppAdapter.NotificationViewHolder holder;
    final NotificationRecord item;

    ItemClickListener(WhatsAppAdapter adapter, WhatsAppAdapter.NotificationViewHolder holder, NotificationRecord item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sharedPreferences = holder.context.getSharedPreferences("secret", Context.MODE_PRIVATE);
        int currentCount = sharedPreferences.getInt("chat_entry_count", 0);
        // With the default frequency 3 and no stored count, the third tap lifts the count to 3 and
        // reaches the ad branch.
        int threshold = sharedPreferences.getInt("chat_ads_frequency", 3);
        currentCount++;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("chat_entry_count", currentCount);
        editor.apply();

        Intent intent;
        if (currentCount >= threshold) {
            holder.adView.setAdListener(new ListAdCallback(this));
            if (holder.adView.isLoaded()) {
                SharedPreferences.Editor editor2 = sharedPreferences.edit();
                editor2.putInt("chat_entry_count", 0);
                editor2.apply();
                holder.adView.show();
                return;
            } else {
                // If the ad is not loaded yet, the count stays at or above the threshold, so the
                // next tap tries the ad again.
                intent = new Intent(holder.context, ChatActivity.class);
            }
        } else {
            intent = new Intent(holder.context, ChatActivity.class);
        }
        intent.putExtra("title", item.getTitle());
        intent.putExtra("packageName", item.getPackageName());
        holder.context.startActivity(intent);
    }
}
