// Stand-in for androidx.core.view.ViewCompat: whether a view has been laid out.
package b.i.l;

import android.view.View;

public class r {
    public static boolean J(View view) {
        return view.isLaidOut();
    }
}
