// Stand-in for the fragment pager adapter (androidx.fragment.app.FragmentPagerAdapter): page count, titles and fragments,
// hosted through the fragment manager it was built with.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);

    public abstract Fragment getItem(int position);

    // Puts the fragment of the page at position into that page's container.
    public final void hostPage(ViewGroup page, int position) {
        manager.host(getItem(position), page);
    }
}
