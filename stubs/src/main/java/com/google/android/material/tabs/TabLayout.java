// Stand-in for the tab strip (com.google.android.material.tabs.TabLayout): one tab per page of a
// view pager, titled by its adapter; the current page's tab is the selected one.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

public class TabLayout extends LinearLayout {
    private ViewPager pager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.setOnAdapterChangeListener(this::buildTabs);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        buildTabs();
    }

    public Tab getTabAt(int index) {
        return (Tab) getChildAt(index);
    }

    public int getSelectedTabPosition() {
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i).isSelected())
                return i;
        return -1;
    }

    public int getTabCount() {
        return getChildCount();
    }

    private void buildTabs() {
        removeAllViews();
        FragmentPagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++)
            addView(new Tab(i, adapter.getPageTitle(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        markSelected(pager.getCurrentItem());
    }

    private void markSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            // The selected tab is shown only by bold text; the library's strip draws a selection
            // indicator instead.
            getTabAt(i).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * Here each tab is itself the TextView child of the strip, while the library's TabLayout.Tab
     * is a plain object kept apart from the view that shows it.
     */
    public class Tab extends TextView {
        private final int position;

        Tab(int position, CharSequence text) {
            super(TabLayout.this.getContext());
            this.position = position;
            int padding = Math.round(12 * getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            setGravity(Gravity.CENTER);
            setText(text);
            setOnClickListener(view -> select());
        }

        // Selects this tab's page; the pager then tells the strip.
        public void select() {
            pager.setCurrentItem(position, true);
        }
    }
}
