// Stand-in for the view pager (androidx.viewpager.widget.ViewPager): one page container per page of
// its adapter, each holding its fragment's view; only the current page is shown.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import b.k.a.y;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private y adapter;
    private int current;
    private Runnable adapterChangeListener;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        // The page at position is selected.
        void b(int position);

        // The scroll state changed.
        void a(int state);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(y adapter) {
        this.adapter = adapter;
        current = 0;
        removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.hostPage(page, i);
        }
        showCurrent();
        if (adapterChangeListener != null)
            adapterChangeListener.run();
    }

    public y getAdapter() {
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
            listener.b(item);
    }

    public void setOffscreenPageLimit(int limit) {
        // Every page is kept anyway: there is no limit to apply.
    }

    public void a(OnPageChangeListener listener) {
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
