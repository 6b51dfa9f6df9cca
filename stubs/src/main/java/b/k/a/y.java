// Stand-in for the fragment pager adapter (b.k.a.y): page count a(), titles a(int), fragments c(int),
// hosted through the fragment manager it was built with.
package b.k.a;

import android.view.ViewGroup;

public abstract class y {
    private final n manager;

    public y(n manager) {
        this.manager = manager;
    }

    public abstract int a();

    public abstract CharSequence a(int position);

    public abstract h c(int position);

    // Puts the fragment of the page at position into that page's container.
    public final void hostPage(ViewGroup page, int position) {
        manager.host(c(position), page);
    }
}
