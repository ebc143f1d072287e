// Stand-in for androidx.fragment.app.FragmentActivity: an Activity whose fragment manager (y()) wraps the platform one.
package androidx.fragment.app;

import android.app.Activity;

import b.o.d.c0;

public class FragmentActivity extends Activity {
    /** Back navigation (real: the OnBackPressedDispatcher). */
    public final BackDispatcher o = new BackDispatcher();
    private c0 manager;

    /** The fragment manager of this activity (real: getSupportFragmentManager()). */
    public c0 y() {
        if (manager == null) {
            manager = new c0(getFragmentManager());
        }
        return manager;
    }

    public FragmentManager getSupportFragmentManager() {
        return y();
    }

    /** Back pops the fragment back stack first, then leaves the activity. */
    @Override
    public void onBackPressed() {
        android.app.FragmentManager fm = getFragmentManager();
        if (!fm.isStateSaved() && fm.popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }

    public class BackDispatcher {
        /** Goes back as the Back key does: pops the fragment back stack, else finishes. */
        public void a() {
            onBackPressed();
        }
    }
}
