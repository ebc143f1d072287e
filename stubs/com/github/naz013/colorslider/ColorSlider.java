// Stand-in for ColorSlider: a row of colour swatches; touching one selects it and tells the listener.
package com.github.naz013.colorslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws fourteen equal swatches: white, black, then twelve full-saturation hues 30 degrees apart.
 * A touch's x is mapped to a swatch, clamped to the ends, and the listener is told when the swatch
 * changes or on each new press.
 */
public class ColorSlider extends View {
    private final int[] colors = new int[14];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected = -1;
    private a_2 listener;

    public ColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        colors[0] = Color.WHITE;
        colors[1] = Color.BLACK;
        for (int i = 2; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{(i - 2) * 30f, 1f, 1f});
        }
    }

    public void setListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = (int) (32 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) colors.length;
        float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < colors.length; i++) {
            float l = getPaddingLeft() + i * w;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawRect(l, top, l + w, bottom, paint);
            if (i == selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4);
                paint.setColor(Color.GRAY);
                canvas.drawRect(l + 2, top + 2, l + w - 2, bottom - 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (!isEnabled() || width <= 0) {
            return false;
        }
        int i = (int) ((event.getX() - getPaddingLeft()) * colors.length / width);
        i = Math.max(0, Math.min(colors.length - 1, i));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        if (i != selected || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            selected = i;
            invalidate();
            if (listener != null) {
                listener.a(i, colors[i]);
            }
        }
        return true;
    }

    public interface a_2 {
        void a(int position, int color);
    }
}
