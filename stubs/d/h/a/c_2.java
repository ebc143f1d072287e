// Stand-in for the colour-picker view: draws the renderer's colour dots; a tap selects one and tells the listeners.
package d.h.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends View {
    public final ArrayList<f_2> B = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private d.h.a.m.c renderer = new d.h.a.m.c(true);
    private int density = 10;
    private List<float[]> dots = new ArrayList<>();
    private int selected = Color.WHITE;

    public c_2(Context context) {
        super(context);
    }

    public void setRenderer(d.h.a.m.c renderer) {
        this.renderer = renderer;
        layoutDots();
    }

    public void setDensity(int density) {
        this.density = density;
        layoutDots();
    }

    public int getSelectedColor() {
        return selected;
    }

    private void layoutDots() {
        dots = renderer.a(getWidth(), getHeight(), density);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int side = MeasureSpec.getSize(widthSpec);
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED) {
            side = (int) (300 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutDots();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (float[] dot : dots) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor((int) dot[3]);
            canvas.drawCircle(dot[0], dot[1], dot[2], paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((int) dot[3] == selected ? 4 : 1);
            paint.setColor((int) dot[3] == selected ? Color.BLACK : Color.LTGRAY);
            canvas.drawCircle(dot[0], dot[1], dot[2], paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A colour is chosen only when the finger lifts, and the listeners are told after each
        // such tap; the library's view picks the nearest dot as soon as it is touched and during a
        // drag.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float[] nearest = null;
            double best = Double.MAX_VALUE;
            for (float[] dot : dots) {
                double dist = Math.hypot(dot[0] - event.getX(), dot[1] - event.getY());
                if (dist < best) {
                    best = dist;
                    nearest = dot;
                }
            }
            if (nearest != null) {
                selected = (int) nearest[3];
                invalidate();
                for (f_2 listener : B) {
                    listener.a(selected);
                }
            }
        }
        return true;
    }

    public enum b_2 {FLOWER, CIRCLE}
}
