// Stand-in for the sticker base: a drawable item of a StickerView placed by its own Matrix.
package d.o.a.a;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class j {
    public final Matrix a = new Matrix();
    // set once the sticker has been centred in a laid-out view
    public boolean b;

    public abstract int c();

    public abstract int d();

    public abstract void e(Canvas canvas);
}
