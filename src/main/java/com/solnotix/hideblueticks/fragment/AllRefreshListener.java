/*
 * Reloads the All fragment's rows when MainActivity reports a change, then shows its empty text
 * only when no rows remain and refreshes the adapter.
 */
package com.solnotix.hideblueticks.fragment;

import android.view.View;

import com.solnotix.hideblueticks.MainActivity;

class AllRefreshListener implements MainActivity.AllRefreshCallback {
    final AllFragment fragment;

    AllRefreshListener(AllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAllChanged() {
        fragment.loadNotifications();
        fragment.emptyView.setVisibility(fragment.notifications.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.adapter.notifyDataSetChanged();
    }
}
