// Stand-in for RangeSeekBar: a single-thumb seek bar over [min, max] (android:min/android:max, default 0-100).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

import d.k.a.a_2;

public class RangeSeekBar extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, track;
    private float min, max, value;
    private DecimalFormat format = new DecimalFormat("0");
    private a_2 listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        radius = 10 * dp;
        track = 4 * dp;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        // The range is read as integers from android:min and android:max, whereas the library's
        // view takes it from its own rsb_min and rsb_max attributes.
        min = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID, "min", 0);
        max = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID, "max", 100);
        value = min;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(a_2 listener) {
        this.listener = listener;
    }

    public float getProgressRadius() {
        return track / 2;
    }

    public void setProgress(float progress) {
        change(progress, false);
    }

    private void change(float progress, boolean fromUser) {
        float v = Math.max(min, Math.min(max, progress));
        if (v != value) {
            value = v;
            invalidate();
            if (listener != null) {
                listener.c(this, value, max, fromUser);
            }
        }
    }

    private float left() {
        return getPaddingLeft() + radius;
    }

    private float span() {
        return Math.max(1, getWidth() - getPaddingRight() - radius - left());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = (int) (getPaddingTop() + getPaddingBottom() + radius * 2 + paint.getTextSize() * 1.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - radius;
        float x = left() + (max > min ? (value - min) / (max - min) : 0) * span();
        paint.setStrokeWidth(track);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left(), cy, left() + span(), cy, paint);
        paint.setColor(0xFF2196F3);
        canvas.drawLine(left(), cy, x, cy, paint);
        canvas.drawCircle(x, cy, radius, paint);
        canvas.drawText(format.format(value), x, cy - radius - paint.getTextSize() / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (listener != null) {
                listener.a(this, true);
            }
        }
        change(min + (event.getX() - left()) / span() * (max - min), true);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.b(this, true);
        }
        return true;
    }
}
