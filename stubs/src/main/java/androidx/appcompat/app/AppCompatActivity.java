// Stand-in for the AppCompat activity base (androidx.appcompat.app.AppCompatActivity): the framework Activity with
// its action bar wrapper, its fragment manager and up navigation.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    // The framework calls this for the action bar's home item when home-as-up is shown.
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
