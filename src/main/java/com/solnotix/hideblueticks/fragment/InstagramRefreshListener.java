/*
 * Refreshes the Instagram fragment when MainActivity reports a change: reloads its rows, shows the
 * empty text only if none remain, and redraws the list.
 */
package com.solnotix.hideblueticks.fragment;

import android.view.View;

import com.solnotix.hideblueticks.MainActivity;

class InstagramRefreshListener implements MainActivity.InstagramRefreshCallback {
    final InstagramFragment fragment;

    InstagramRefreshListener(InstagramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInstagramChanged() {
        fragment.loadNotifications();
        // Reloading first lets this check see the new rows.
        fragment.emptyView.setVisibility(fragment.notifications.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.adapter.notifyDataSetChanged();
    }
}
