// Stand-in for the AppCompat activity base (androidx.appcompat.app.m): the framework Activity with
// its action bar wrapper, its fragment manager and up navigation.
package androidx.appcompat.app;

import android.app.Activity;

import b.k.a.n;

public class m extends Activity {
    private final n fragments = new n(this);

    public a i() {
        return new a(getActionBar());
    }

    public n d() {
        return fragments;
    }

    public boolean k() {
        return super.onNavigateUp();
    }

    // The framework calls this for the action bar's home item when home-as-up is shown.
    @Override
    public boolean onNavigateUp() {
        return k();
    }
}
