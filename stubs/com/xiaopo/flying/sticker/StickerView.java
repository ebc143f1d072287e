// Stand-in for StickerView: draws added stickers, drags the touched one, borders the current one unless locked (H).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import d.o.a.a.j;

public class StickerView extends FrameLayout {
    // locked: no selection border (set while the card is captured)
    public boolean H;
    private final List<j> stickers = new ArrayList<>();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private j current;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        border.setColor(Color.GRAY);
    }

    // Adds the sticker centred (position 1) and scaled to fit half the view, and makes it current.
    public void a(j sticker, int position) {
        // The position argument is ignored and every sticker is centred, unlike the library, which
        // places the sticker by the position flags.
        stickers.add(sticker);
        current = sticker;
        place(sticker);
        invalidate();
    }

    private void place(j sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) sticker.c(), getHeight() / (float) sticker.d()) / 2;
        sticker.a.setScale(scale, scale);
        sticker.a.postTranslate((getWidth() - sticker.c() * scale) / 2, (getHeight() - sticker.d() * scale) / 2);
        sticker.b = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        for (j sticker : stickers) {
            if (!sticker.b) {
                place(sticker);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (j sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.a);
            sticker.e(canvas);
            canvas.restore();
        }
        if (!H && current != null) {
            float[] p = {0, 0, current.c(), 0, current.c(), current.d(), 0, current.d()};
            current.a.mapPoints(p);
            Path path = new Path();
            path.moveTo(p[0], p[1]);
            for (int i = 2; i < 8; i += 2) {
                path.lineTo(p[i], p[i + 1]);
            }
            path.close();
            canvas.drawPath(path, border);
        }
    }

    private j find(float x, float y) {
        Matrix inverse = new Matrix();
        for (int i = stickers.size() - 1; i >= 0; i--) {
            j sticker = stickers.get(i);
            float[] p = {x, y};
            if (sticker.a.invert(inverse)) {
                inverse.mapPoints(p);
                if (p[0] >= 0 && p[1] >= 0 && p[0] <= sticker.c() && p[1] <= sticker.d()) {
                    return sticker;
                }
            }
        }
        return null;
    }

    /**
     * Only one-finger dragging is handled, and it works even while H is set; the library's view
     * ignores touches when locked and also offers pinch zoom and rotation.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = find(event.getX(), event.getY());
                invalidate();
                if (current == null) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.a.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
