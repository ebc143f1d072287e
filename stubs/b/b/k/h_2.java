// Stand-in for AppCompat AlertDialog (b.b.k.h_2) and its Builder: a platform AlertDialog built from AlertParams.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class h_2 extends AlertDialog {

    public h_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context b;

        public a_2(Context context) {
            b = context;
        }

        // create(): a dialog with the title, message, custom view and buttons set in the params.
        public h_2 a() {
            h_2 dialog = new h_2(b);
            dialog.setTitle(a.f);
            if (a.h != null) {
                dialog.setMessage(a.h);
            }
            if (a.t != null) {
                dialog.setView(a.t);
            }
            if (a.i != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.i, a.j);
            }
            if (a.k != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.k, a.l);
            }
            return dialog;
        }
    }
}
