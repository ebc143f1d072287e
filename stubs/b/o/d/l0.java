// Stand-in for androidx.fragment.app.FragmentTransaction: a set of fragment changes committed at once.
package b.o.d;

public abstract class l0 {
    /** Adds the transaction to the back stack (real: addToBackStack). */
    public abstract l0 c(String name);

    /** Commits the transaction (real: commit). */
    public abstract int d();

    /** Replaces the fragments in a container view with one fragment (real: replace). */
    public abstract l0 g(int containerViewId, m fragment, String tag);
}
