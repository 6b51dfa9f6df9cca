package com.solnotix.hideblueticks.adapter;

import b.k.a.y;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that shows fragments and titles in the order they were added.
 */
public class TabPagerAdapter extends y {
    /**
     * Fragments and titles are parallel lists; index i in one belongs with index i in the other.
     */
    private final List<b.k.a.h> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(b.k.a.n fManager) {
        super(fManager);
    }

    // number of pages
    @Override
    public int a() {
        return fragments.size();
    }

    // title of the page at the given index
    @Override
    public CharSequence a(int index) {
        return titles.get(index);
    }

    /**
     * Adds the fragment and its title together so the two lists keep the same length.
     */
    public void addFragment(b.k.a.h fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    // fragment of the page at the given index
    @Override
    public b.k.a.h c(int index) {
        return fragments.get(index);
    }
}
