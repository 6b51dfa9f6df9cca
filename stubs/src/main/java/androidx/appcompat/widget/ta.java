// Stand-in for the share action provider (androidx.appcompat.widget.ta): a framework ActionProvider
// with no action view, so the item stays a plain menu item whose click the activity handles.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ActionProvider;
import android.view.View;

public class ta extends ActionProvider {
    public ta(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        return null;
    }
}
