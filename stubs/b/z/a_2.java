// Stand-in for static helpers merged into b.z.a_2 (dialog button colours, colour-wheel renderer, tracing).
package b.z;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Trace;

public class a_2 {

    // Action-button text colours: the colour, at 40% alpha while disabled.
    public static ColorStateList K(Context context, int color) {
        return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{(color & 0xFFFFFF) | 0x66000000, color});
    }

    public static d.h.a.m.c R(d.h.a.c_2.b_2 type) {
        return new d.h.a.m.c(type == d.h.a.c_2.b_2.FLOWER);
    }

    public static boolean g0() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
