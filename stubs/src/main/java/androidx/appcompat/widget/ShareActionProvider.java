// Stand-in for the share action provider (androidx.appcompat.widget.ShareActionProvider): a framework ActionProvider
// with no action view, so the item stays a plain menu item whose click the activity handles.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ActionProvider;
import android.view.View;

public class ShareActionProvider extends ActionProvider {
    public ShareActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        return null;
    }
}
