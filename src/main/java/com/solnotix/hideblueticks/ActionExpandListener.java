/*
 * Listener for a menu item's action view that turns down both expansion and collapse, because each
 * callback returns false. MainActivity attaches it to the notification toggle item after each
 * toggle.
 */
package com.solnotix.hideblueticks;

import android.view.MenuItem;

class ActionExpandListener implements MenuItem.OnActionExpandListener {
    private final MainActivity activity;
    ActionExpandListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return false;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return false;
    }
}
