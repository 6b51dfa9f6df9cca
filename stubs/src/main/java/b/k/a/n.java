// Stand-in for the support fragment manager (b.k.a.n): hosts fragments in an activity's views.
package b.k.a;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n {
    private final Activity activity;

    public n(Activity activity) {
        this.activity = activity;
    }

    // Attaches the fragment, runs its create step and adds its view to the container.
    void host(h fragment, ViewGroup container) {
        fragment.activity = activity;
        fragment.c(null);
        View view = fragment.a(LayoutInflater.from(activity), container, null);
        if (view != null)
            container.addView(view);
    }
}
