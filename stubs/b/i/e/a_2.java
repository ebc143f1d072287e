// Stand-in for androidx.core.content.ContextCompat: a colour by resource id.
package b.i.e;

import android.content.Context;

public class a_2 {
    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
