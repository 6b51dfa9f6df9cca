/*
 * Handles a tap on an Instagram-list row, counting taps under "chat_entry_count" in the private
 * preferences file "secret", a count shared with the other click listeners. Once the count reaches
 * "chat_ads_frequency", default 3, it shows the holder's interstitial if one is loaded, and
 * otherwise it opens ChatActivity directly.
 */
package com.solnotix.hideblueticks.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.solnotix.hideblueticks.ChatActivity;
import com.solnotix.hideblueticks.cache.NotificationRecord;

class InsClickListener implements View.OnClickListener {
    final InsAdapter adapter;
    final InsAdapter.InsViewHolder holder;
    final NotificationRecord item;

    InsClickListener(InsAdapter adapter, InsAdapter.InsViewHolder holder, NotificationRecord item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sharedPreferences = holder.context.getSharedPreferences("secret", Context.MODE_PRIVATE);
        int interClickCount = sharedPreferences.getInt("chat_entry_count", 0);
        // Missing keys give a count of 0 and a limit of 3.
        int interCountLimit = sharedPreferences.getInt("chat_ads_frequency", 3);

        interClickCount++;

        SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
        sharedEditor.putInt("chat_entry_count", interClickCount);
        sharedEditor.apply();

        // For example, a stored count of 4 with limit 3 becomes 5, which still takes the ad path.
        if (interClickCount >= interCountLimit) {
            holder.adView.setAdListener(new InsAdCallback(this));
            if (holder.adView.isLoaded()) {
                // Resetting happens only when the ad can be shown, and InsAdCallback then opens
                // the chat after the ad is closed.
                SharedPreferences.Editor sharedEditor1 = sharedPreferences.edit();
                sharedEditor1.putInt("chat_entry_count", 0);
                sharedEditor1.apply();

                holder.adView.show();
            } else {
                // The count is not reset here, so every later tap keeps trying the ad until it
                // loads.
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
