// Stand-in for Material Dialogs' MaterialDialog: an AlertDialog showing the builder's custom view and negative button.
package d.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ScrollView;

/**
 * Only the custom view and the negative button reach the dialog; the library dialog's title,
 * content and positive button have no counterpart here.
 */
public class g_2 extends AlertDialog {
    private final a_2 builder;

    public g_2(a_2 builder) {
        super(builder.a);
        this.builder = builder;
        View content = builder.s;
        if (content != null && builder.d0) {
            ScrollView scroll = new ScrollView(builder.a);
            scroll.addView(content);
            content = scroll;
        }
        if (content != null) setView(content);
        if (builder.o != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, builder.o, (dialog, which) -> {
                if (builder.A != null) builder.A.a(this, b_2.NEGATIVE);
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (builder.G0 && builder.w != null && builder.o != null) {
            getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.w);
        }
    }

    /** The dialog's settings, filled in by the caller. */
    public static class a_2 {
        public final Context a;
        public View s;
        public boolean d0;
        public CharSequence o;
        public ColorStateList w;
        public boolean G0;
        public i_2 A;
        // Anything above -2 would make this a progress dialog.
        public int j0 = -2;

        public a_2(Context context) {
            a = context;
        }
    }

    public interface i_2 {
        void a(g_2 dialog, b_2 which);
    }
}
