package app.frames.eid.wishes.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;

/**
 * One text layer of the editor, laid over the whole card. It draws its lines of text at posX/posY
 * (the top-left of the text block, centred while not placed), rotated about the block's centre,
 * with an optional outline, black shadow, underline, a coloured box or a frame image behind, and
 * a dashed border while it is the editor's current layer. paint and textPaint are one Paint.
 */
public class TextLayer extends View {
    public String text = "";
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = paint;
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean isBold, isItalic, UNDERLINE, placed;
    public int strokeColor = Color.WHITE;
    public float shadowRadius, shadowDx, shadowDy;
    public int posX, posY;
    /** Degrees, clockwise. */
    public float rotation;
    /** Three names of one flag: false hides the selection border until the layer is touched. */
    public boolean highlight = true, showBorder = true, selected = true;
    public int bgColor = Color.WHITE, bgAlpha = 255, bgRadius, bgRadiusX, bgRadiusY, bgFill;
    /** frameShape is the frame's drawable name; stickerName follows it once the frame is loaded. */
    public String frameShape = "", stickerName = "";
    public int frameName, resWidth;
    public boolean hasFrameShape;

    private final Editor_Activity editor;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG), framePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF block = new RectF(), box = new RectF(), frame = new RectF(), outer = new RectF();
    private final Path clip = new Path();
    private String fontPath = "MaiandraGDDemiBold.ttf", textFillType = "c", textFill = "000000";
    private int identifier, hrPadding = 20, vrPadding = 10;
    private boolean strokeOn, bgColorOn, bgImgOn;
    private Bitmap frameBitmap;
    /** The frame's inner box as insets from each edge, in fractions of the frame's size. */
    private float frameL, frameT, frameR, frameB;
    private float lastX, lastY;

    public TextLayer(Context context) {
        super(context);
        editor = context instanceof Editor_Activity ? (Editor_Activity) context : null;
        paint.setColor(Color.BLACK);
        paint.setTextSize(30 * getResources().getDisplayMetrics().density);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(strokeColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
    }

    public void setText(String value) {
        text = value == null ? "" : value;
        invalidate();
    }

    public String gettext() {
        return text;
    }

    public Paint getpaint() {
        return paint;
    }

    public void setIdentifier(int id) {
        identifier = id;
    }

    public void setfontstyle(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setFontpath(String path) {
        if (path != null) fontPath = path;
    }

    public String getFontpath() {
        return fontPath;
    }

    /** The styled typeface itself comes through setfontstyle; these keep the state it was made from. */
    public void setbold(boolean bold) {
        isBold = bold;
    }

    public void setitelic(boolean italic) {
        isItalic = italic;
    }

    public void setunderlineCheck(boolean on) {
        UNDERLINE = on;
        int flag = Paint.UNDERLINE_TEXT_FLAG;
        paint.setFlags(on ? paint.getFlags() | flag : paint.getFlags() & ~flag);
        strokePaint.setFlags(on ? strokePaint.getFlags() | flag : strokePaint.getFlags() & ~flag);
        invalidate();
    }

    public void refresh() {
        setunderlineCheck(true);
    }

    public void applyUnderline() {
        setunderlineCheck(true);
    }

    public void setTextColor(int color) {
        paint.setShader(null);
        paint.setColor(color);
        invalidate();
    }

    /** Fills the text with the shader, whose origin is the top-left of the text block. */
    public void setTextTexture(Shader shader) {
        paint.setColor(Color.BLACK);
        paint.setShader(shader);
        invalidate();
    }

    /** "c" with an RRGGBB fill or "i" with a drawable name: the fill as a template records it. */
    public void setText_fill_type(String type) {
        textFillType = type;
    }

    public void setText_fill(String fill) {
        textFill = fill;
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
        invalidate();
    }

    public void setalignment(Paint.Align align) {
        paint.setTextAlign(align);
        invalidate();
    }

    public void applyStroke(int color, boolean on) {
        strokeColor = color;
        strokePaint.setColor(color);
        strokeOn = on;
        invalidate();
    }

    public void setOutline(int color, boolean on) {
        applyStroke(color, on);
    }

    public void setShadowRadius(float radius) {
        shadowRadius = radius;
        invalidate();
    }

    public void setShadowDx(float dx) {
        shadowDx = dx;
        invalidate();
    }

    public void setShadowDy(float dy) {
        shadowDy = dy;
        invalidate();
    }

    /** Solid background box on or off (both names set one flag). */
    public void setBgColorChk(boolean on) {
        bgColorOn = on;
        invalidate();
    }

    public void setsolidcolorenable(boolean on) {
        setBgColorChk(on);
    }

    /** Frame image behind the text on or off (both names set one flag). */
    public void setBg_img(boolean on) {
        bgImgOn = on;
        hasFrameShape = bgImgOn && frameBitmap != null;
        invalidate();
    }

    public void setbgimgenable(boolean on) {
        setBg_img(on);
    }

    public void applyBackground(int color, int radius, int alpha) {
        bgColor = color;
        bgRadius = radius;
        bgAlpha = alpha;
        invalidate();
    }

    public void applyBgColor(int color, int radius, int alpha) {
        applyBackground(color, radius, alpha);
    }

    /** A template's image background: fill is the number of one of the app's frames (sN_0_20_20_20_20). */
    public void applyBgImage(int fill, int alpha) {
        framePaint.setAlpha(alpha);
        frameShape = "s" + fill + "_0_20_20_20_20";
        frameName = getResources().getIdentifier(frameShape, "drawable", getContext().getPackageName());
        loadFrameBitmap(frameName, resWidth);
        setSelectedPix(.2f, .2f, .2f, .2f);
    }

    public void setTxtbgRadiusProgress(int radius) {
        bgRadius = radius;
        invalidate();
    }

    public int getTxtbgRadiusProgress() {
        return bgRadius;
    }

    /** Template slider units: transparency in percent, offsets 0-100. */
    public void setTxtbgAlphaProgress(int percent) {
        bgAlpha = 255 - percent * 255 / 100;
        invalidate();
    }

    public void setTxtbgVrProgress(int offset) {
        setVrPadding(offset * 50 / 100);
    }

    public void setTxtbgHrProgress(int offset) {
        setHrPadding(offset * 50 / 100 + 20);
    }

    public void setVrPadding(int padding) {
        vrPadding = padding;
        invalidate();
    }

    public void setHrPadding(int padding) {
        hrPadding = padding;
        invalidate();
    }

    /** Loads the frame drawable (none when resId is 0) as a bitmap width pixels wide (0: its own size). */
    public void loadFrameBitmap(int resId, int width) {
        frameBitmap = null;
        Drawable d = resId == 0 ? null : getContext().getDrawable(resId);
        if (d != null) {
            int iw = d.getIntrinsicWidth(), ih = d.getIntrinsicHeight();
            int w = width > 0 ? width : iw > 0 ? iw : 512;
            int h = iw > 0 && ih > 0 ? Math.max(1, w * ih / iw) : w;
            frameBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, w, h);
            d.draw(new Canvas(frameBitmap));
        }
        stickerName = frameShape == null ? "" : frameShape;
        setBg_img(bgImgOn);
    }

    /** The frame's inner box, in which the text sits, as insets from its left, top, right and bottom edges (0-1). */
    public void setSelectedPix(float left, float top, float right, float bottom) {
        frameL = left;
        frameT = top;
        frameR = right;
        frameB = bottom;
        invalidate();
    }

    public void applyFrameBounds(float left, float top, float right, float bottom) {
        setSelectedPix(left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resWidth = w;
    }

    /** Places the text block, its background box, the frame and the touch/border box. */
    private String[] layoutText() {
        String[] lines = text.split("\n");
        float w = 0;
        for (String line : lines) w = Math.max(w, paint.measureText(line));
        float h = paint.getFontSpacing() * lines.length;
        if (!placed) {
            posX = (int) ((getWidth() - w) / 2);
            posY = (int) ((getHeight() - h) / 2);
        }
        block.set(posX, posY, posX + w, posY + h);
        box.set(block.left - hrPadding, block.top - vrPadding, block.right + hrPadding, block.bottom + vrPadding);
        outer.set(block);
        if (bgColorOn) outer.union(box);
        if (hasFrameShape) {
            float iw = Math.max(.1f, 1 - frameL - frameR), ih = Math.max(.1f, 1 - frameT - frameB);
            float fw = box.width() / iw, fh = box.height() / ih;
            float ratio = (float) frameBitmap.getWidth() / frameBitmap.getHeight();
            if (fw < fh * ratio) fw = fh * ratio; else fh = fw / ratio;
            float left = block.centerX() - fw * (frameL + iw / 2), top = block.centerY() - fh * (frameT + ih / 2);
            frame.set(left, top, left + fw, top + fh);
            outer.union(frame);
        }
        outer.inset(-8, -8);
        return lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text.isEmpty()) return;
        String[] lines = layoutText();
        canvas.save();
        canvas.rotate(rotation, block.centerX(), block.centerY());
        if (bgColorOn) {
            bgPaint.setColor(bgColor);
            bgPaint.setAlpha(bgAlpha);
            canvas.drawRoundRect(box, bgRadius, bgRadius, bgPaint);
        }
        if (hasFrameShape) {
            canvas.save();
            if (bgRadiusX > 0 || bgRadiusY > 0) {
                clip.reset();
                clip.addRoundRect(frame, bgRadiusX, bgRadiusY, Path.Direction.CW);
                canvas.clipPath(clip);
            }
            canvas.drawBitmap(frameBitmap, null, frame, framePaint);
            canvas.restore();
        }
        if (highlight && showBorder && selected && (editor == null || editor.currentIndex == identifier)) {
            canvas.drawRect(outer, borderPaint);
        }
        if (shadowRadius > 0) paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.BLACK);
        else paint.clearShadowLayer();
        strokePaint.setTypeface(paint.getTypeface());
        strokePaint.setTextSize(paint.getTextSize());
        strokePaint.setTextAlign(paint.getTextAlign());
        strokePaint.setStrokeWidth(paint.getTextSize() / 12);
        canvas.translate(posX, posY);
        Paint.Align align = paint.getTextAlign();
        float x = align == Paint.Align.CENTER ? block.width() / 2 : align == Paint.Align.RIGHT ? block.width() : 0;
        float y = -paint.ascent();
        for (String line : lines) {
            if (strokeOn) canvas.drawText(line, x, y, strokePaint);
            canvas.drawText(line, x, y, paint);
            y += paint.getFontSpacing();
        }
        canvas.restore();
    }

    /** A touch on the text's box makes this the editor's current layer; a drag moves the text. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (text.isEmpty()) return false;
            layoutText();
            Matrix matrix = new Matrix();
            matrix.setRotate(-rotation, block.centerX(), block.centerY());
            float[] point = {x, y};
            matrix.mapPoints(point);
            if (!outer.contains(point[0], point[1])) return false;
            highlight = showBorder = selected = true;
            if (editor != null) {
                editor.currentIndex = identifier;
                for (int i = 0; i < editor.photoCount; i++) {
                    if (editor.photoViews[i] != null) editor.photoViews[i].invalidate();
                }
            }
            lastX = x;
            lastY = y;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dx = Math.round(x - lastX), dy = Math.round(y - lastY);
            posX += dx;
            posY += dy;
            lastX += dx;
            lastY += dy;
            placed = true;
        }
        invalidate();
        return true;
    }
}
