/*
 * Handles a tap on a Messenger-list row by incrementing the tap count under "chat_entry_count" in
 * the private preferences file "secret", a count shared with the other list listeners. When it
 * reaches "chat_ads_frequency", default 3, it shows the holder's loaded interstitial, and
 * otherwise it opens ChatActivity at once.
 */
package com.solnotix.hideblueticks.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.solnotix.hideblueticks.ChatActivity;
import com.solnotix.hideblueticks.cache.NotificationRecord;

class MsClickListener implements View.OnClickListener {
    final MsAdapter adapter;
    final MsAdapter.MsViewHolder holder;
    final NotificationRecord item;

    MsClickListener(MsAdapter adapter, MsAdapter.MsViewHolder holder, NotificationRecord item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sharedPreferences = holder.context.getSharedPreferences("secret", Context.MODE_PRIVATE);
        int interClickCount = sharedPreferences.getInt("chat_entry_count", 0);
        // Missing values start the count at 0 and the limit at 3, so the third tap first tries an
        // ad.
        int interCountLimit = sharedPreferences.getInt("chat_ads_frequency", 3);

        interClickCount++;

        SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
        sharedEditor.putInt("chat_entry_count", interClickCount);
        sharedEditor.apply();

        // For example, a count of 2 becomes 3, and since 3 >= 3 the ad path runs.
        if (interClickCount >= interCountLimit) {
            holder.adView.setAdListener(new MsAdCallback(this));
            if (holder.adView.isLoaded()) {
                // Reset only when the ad is shown, and MsAdCallback opens the chat once the ad is
                // closed.
                SharedPreferences.Editor sharedEditor1 = sharedPreferences.edit();
                sharedEditor1.putInt("chat_entry_count", 0);
                sharedEditor1.apply();

                holder.adView.show();
            } else {
                // The count is left as is here, so the next tap tries the ad again.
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
