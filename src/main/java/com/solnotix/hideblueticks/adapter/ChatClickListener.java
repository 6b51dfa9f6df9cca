/*
 * Handles a tap on a combined-list row by counting taps in the private preferences file "secret"
 * and either opening ChatActivity at once or first showing the holder's interstitial. The count
 * under "chat_entry_count" is shared with InsClickListener and MsClickListener, and the limit
 * comes from "chat_ads_frequency", defaulting to 3.
 */
package com.solnotix.hideblueticks.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.solnotix.hideblueticks.ChatActivity;
import com.solnotix.hideblueticks.cache.NotificationRecord;

class ChatClickListener implements View.OnClickListener {
    final AllAdapter adapter;
    final AllAdapter.AllViewHolder holder;
    final NotificationRecord item;

    ChatClickListener(AllAdapter adapter, AllAdapter.AllViewHolder holder, NotificationRecord item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sharedPreferences = holder.context.getSharedPreferences("secret", Context.MODE_PRIVATE);
        int interClickCount = sharedPreferences.getInt("chat_entry_count", 0);
        // With no stored values the counter starts at 0 and the limit is 3, so the third tap is
        // the first to try an ad.
        int interCountLimit = sharedPreferences.getInt("chat_ads_frequency", 3);

        interClickCount++;

        SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
        sharedEditor.putInt("chat_entry_count", interClickCount);
        sharedEditor.apply();

        // For example, stored count 2 becomes 3, and 3 >= 3 takes the ad path.
        if (interClickCount >= interCountLimit) {
            holder.adView.setAdListener(new ChatAdCallback(this));
            if (holder.adView.isLoaded()) {
                // The counter is reset only when an ad is ready, and ChatAdCallback opens the chat
                // after the ad is closed.
                SharedPreferences.Editor sharedEditor1 = sharedPreferences.edit();
                sharedEditor1.putInt("chat_entry_count", 0);
                sharedEditor1.apply();

                holder.adView.show();
            } else {
                // With no ad loaded the count stays at or above the limit, so every later tap
                // retries the ad until one is ready.
                Intent intent = new Intent(holder.context, ChatActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("packageName", item.getPackageName());
                holder.context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(holder.context, ChatActivity.class);
            intent.putExtra("title", item.getTitle());
            intent.putExtra("packageName", item.getPackageName());
            holder.context.startActivity(intent);
        }
    }
}
