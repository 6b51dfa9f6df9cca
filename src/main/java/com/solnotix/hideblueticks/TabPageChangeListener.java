/*
 * Tracks tab changes in the main activity's pager: when a page is selected it moves the pager
 * there without animation and stores the index as lastTabPosition in preferences.
 */
package com.solnotix.hideblueticks;

import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    TabPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.viewPager.setCurrentItem(position, false);
        SharedPreferences.Editor editor = activity.prefs.edit();
        // The stored value is the zero-based page position, so selecting the third tab saves 2.
        editor.putInt("lastTabPosition", position);
        editor.apply();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
