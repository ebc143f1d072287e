// Stand-in for androidx.fragment.app.FragmentManager (shrunk name): the back stack of the activity's fragments.
package b.o.d;

import androidx.fragment.app.FragmentManager;

public class c0 extends FragmentManager {

    public c0(android.app.FragmentManager fm) {
        super(fm);
    }

    /** Pops the top back-stack entry (real: popBackStack()); like it, the pop runs later on the main thread. */
    public void X() {
        fm.popBackStack();
    }
}
