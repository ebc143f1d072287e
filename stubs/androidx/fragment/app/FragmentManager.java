// Stand-in for androidx.fragment.app.FragmentManager: wraps the activity's platform android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    /** The platform manager that does the work. */
    public final android.app.FragmentManager fm;

    public FragmentManager(android.app.FragmentManager fm) {
        this.fm = fm;
    }
}
