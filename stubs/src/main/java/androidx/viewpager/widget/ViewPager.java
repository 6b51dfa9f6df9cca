// Stand-in for the view pager (androidx.viewpager.widget.ViewPager): one page container per page of
// its adapter, each holding its fragment's view; only the current page is shown.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private int current;
    private Runnable adapterChangeListener;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.hostPage(page, i);
        }
        showCurrent();
        if (adapterChangeListener != null)
            adapterChangeListener.run();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (item == current)
            return;
        current = item;
        showCurrent();
        for (OnPageChangeListener listener : listeners)
            listener.onPageSelected(item);
    }

    public void setOffscreenPageLimit(int limit) {
        // Every page is kept anyway: there is no limit to apply.
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    // Told after every setAdapter, so a tab strip follows an adapter set later.
    public void setOnAdapterChangeListener(Runnable listener) {
        adapterChangeListener = listener;
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
    }
}
