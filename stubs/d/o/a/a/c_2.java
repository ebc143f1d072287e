// Stand-in for a drawable sticker: draws a Drawable at its intrinsic size.
package d.o.a.a;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class c_2 extends j {
    private final Drawable f;

    public c_2(Drawable drawable, String name) {
        f = drawable;
        f.setBounds(0, 0, c(), d());
    }

    @Override
    public int c() {
        return Math.max(1, f.getIntrinsicWidth());
    }

    @Override
    public int d() {
        return Math.max(1, f.getIntrinsicHeight());
    }

    @Override
    public void e(Canvas canvas) {
        f.draw(canvas);
    }
}
