// Stand-in for the support fragment manager (androidx.fragment.app.FragmentManager): hosts fragments in an activity's views.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    private final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    // Attaches the fragment, runs its create step and adds its view to the container.
    void host(Fragment fragment, ViewGroup container) {
        fragment.activity = activity;
        fragment.onCreate(null);
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        if (view != null)
            container.addView(view);
    }
}
