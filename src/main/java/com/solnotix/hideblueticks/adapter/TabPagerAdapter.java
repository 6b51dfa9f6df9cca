package com.solnotix.hideblueticks.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that shows fragments and titles in the order they were added.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fragments and titles are parallel lists; index i in one belongs with index i in the other.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fManager) {
        super(fManager);
    }

    // number of pages
    @Override
    public int getCount() {
        return fragments.size();
    }

    // title of the page at the given index
    @Override
    public CharSequence getPageTitle(int index) {
        return titles.get(index);
    }

    /**
     * Adds the fragment and its title together so the two lists keep the same length.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    // fragment of the page at the given index
    @Override
    public Fragment getItem(int index) {
        return fragments.get(index);
    }
}
