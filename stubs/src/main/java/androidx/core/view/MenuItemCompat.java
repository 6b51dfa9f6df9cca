// Stand-in for the menu item helper (androidx.core.view.MenuItemCompat): reads a menu item's action provider.
package androidx.core.view;

import android.view.ActionProvider;
import android.view.MenuItem;

public final class MenuItemCompat {
    public static ActionProvider getActionProvider(MenuItem item) {
        return item.getActionProvider();
    }
}
