// Stand-in for AppCompat AlertController: only its AlertParams (b_2), which b.b.k.h_2.a_2 reads.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class b_2 {
        // title, message, positive text, negative text
        public CharSequence f, h, i, k;
        // positive and negative listeners
        public DialogInterface.OnClickListener j, l;
        // custom content view
        public View t;
    }
}
