// Stand-in for androidx.core.app.ShareCompat.IntentBuilder: builds an ACTION_SEND intent with recipient lists.
package b.i.d;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class n {
    public final Intent a;
    public ArrayList<String> b;
    public ArrayList<String> c;
    public ArrayList<String> d;

    public n(Context context) {
        a = new Intent(Intent.ACTION_SEND);
        a.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
    }

    /** Appends the list to the string-array extra, keeping what it already holds. */
    public void a(String extra, ArrayList<String> list) {
        String[] old = a.getStringArrayExtra(extra);
        ArrayList<String> all = new ArrayList<>();
        if (old != null) {
            for (String s : old) {
                all.add(s);
            }
        }
        all.addAll(list);
        a.putExtra(extra, all.toArray(new String[0]));
    }
}
