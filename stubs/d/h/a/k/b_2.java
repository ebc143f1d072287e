// Stand-in for the colour picker dialog's positive-button listener: hands the view's selected colour to a k.a_2.
package d.h.a.k;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 a;
    private final a_2 b;

    public b_2(c_2 builder, a_2 listener) {
        a = builder;
        b = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = a.c.getSelectedColor();
        b.a(dialog, color, new Integer[]{color});
    }
}
