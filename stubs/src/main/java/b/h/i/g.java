// Stand-in for the menu item helper (b.h.i.g): reads a menu item's action provider.
package b.h.i;

import android.view.ActionProvider;
import android.view.MenuItem;

public final class g {
    public static ActionProvider a(MenuItem item) {
        return item.getActionProvider();
    }
}
