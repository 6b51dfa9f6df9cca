// Stand-in for the support fragment (b.k.a.h): a plain object that the fragment manager attaches to
// an activity, then runs its create step c and its view step a.
package b.k.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h {
    Activity activity;

    public void c(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final void f(boolean hasOptionsMenu) {
        // These fragments add no menu items of their own, so there is nothing to register.
    }

    public final Context j() {
        return activity;
    }

    public final Activity d() {
        return activity;
    }
}
