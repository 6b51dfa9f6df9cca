// Stand-in for the support fragment (androidx.fragment.app.Fragment): a plain object that the fragment manager attaches to
// an activity, then runs its onCreate and its onCreateView.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Activity activity;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final void setHasOptionsMenu(boolean hasOptionsMenu) {
        // These fragments add no menu items of their own, so there is nothing to register.
    }

    public final Context getContext() {
        return activity;
    }

    public final Activity getActivity() {
        return activity;
    }
}
