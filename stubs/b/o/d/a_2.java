// Stand-in for androidx.fragment.app.BackStackRecord: a fragment transaction carried out by the platform manager.
package b.o.d;

import android.app.FragmentTransaction;

public class a_2 extends l0 {
    private final c0 manager;
    private final FragmentTransaction transaction;

    public a_2(c0 manager) {
        this.manager = manager;
        transaction = manager.fm.beginTransaction();
    }

    @Override
    public l0 c(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** Commits and runs the transaction now, so the fragment's view is in place on return. */
    @Override
    public int d() {
        int id = transaction.commit();
        manager.fm.executePendingTransactions();
        return id;
    }

    @Override
    public l0 g(int containerViewId, m fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }
}
