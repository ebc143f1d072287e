/*
 * Turns template entries into views on the editor's save layout: drawSticker builds a masked
 * bitmap view for a shape, and drawText configures a new TextLayer for a text entry. Positions in
 * the JSON are percentages of the displayed background, converted with imageWidth, imageHeight and
 * the two offsets, which the caller must fill in before drawing. drawText also shares state with
 * the editor, writing into photoViews and textItems at slot photoCount and advancing photoCount
 * once the layer is done.
 */
package sticker.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;

import app.frames.eid.wishes.common.views.TextLayer;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ElementDrawer {
    /**
     * Displayed width and height of the background in layout pixels; percentage positions and
     * sizes are multiplied by them.
     */
    public float imageHeight;
    public float imageWidth;
    public Bitmap backgroundBitmap;
    /**
     * Top-left corner of the displayed background inside the save layout, added to every converted
     * position.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Measured size of the save layout; the applier centres the background within it.
     */
    public float viewWidth;
    public Editor_Activity editor;
    public float viewHeight;

    public ElementDrawer(Editor_Activity editor) {
        this.editor = editor;
    }

    /**
     * Builds one shape as an ImageView: the fill bitmap is stretched over the shape's rectangle,
     * the mask is drawn over it, and the result is placed by margins. Any failure, such as a
     * missing key or a rectangle under one pixel wide that createBitmap rejects, is logged and no
     * view is added.
     */
    public void drawSticker(JSONObject stickerJson) {
        try {
            Log.d("myfilters", "Enter into the Drawsticker try block");
            // Example: imageWidth 800, offsetX 40 and left "25" give 40 + round(800 × 25 / 100) =
            // 240.
            float left = offsetX + ((float) Math.round((imageWidth * Float.parseFloat(stickerJson.getString("left"))) / 100.0f));
            float top = offsetY + ((float) Math.round((imageHeight * Float.parseFloat(stickerJson.getString("top"))) / 100.0f));
            float right = offsetX + ((float) Math.round((imageWidth * Float.parseFloat(stickerJson.getString("right"))) / 100.0f));
            float bottom = offsetY + ((float) Math.round((imageHeight * Float.parseFloat(stickerJson.getString("bottom"))) / 100.0f));
            Log.d("myfilters", "Value of left in drawStickers = " + left);
            Log.d("myfilters", "Value of top in drawStickers = " + top);
            Log.d("myfilters", "Value of right in drawStickers = " + right);
            Log.d("myfilters", "Value of bottom in drawStickers = " + bottom);
            RectF rectF = new RectF(left, top, right, bottom);
            // Casting truncates, so a rectangle 99.6 pixels wide gives a 99-pixel bitmap and view.
            int width = (int) rectF.width();
            int height = (int) rectF.height();
            byte[] maskBytes = Base64.decode(stickerJson.getString("mask"), Base64.NO_PADDING);
            Bitmap maskBitmap = BitmapFactory.decodeByteArray(maskBytes, 0, maskBytes.length);
            Bitmap colorFill = null;
            Bitmap imageFill = null;
            // Both content types hold Base64 image bytes decoded the same way, so a colour fill
            // arrives as a bitmap too.
            if (stickerJson.getString("content_type").equals("c")) {
                byte[] colorBytes = Base64.decode(stickerJson.getString("content_fill"), Base64.NO_PADDING);
                colorFill = BitmapFactory.decodeByteArray(colorBytes, 0, colorBytes.length);
            } else if (stickerJson.getString("content_type").equals("i")) {
                byte[] imageBytes = Base64.decode(stickerJson.getString("content_fill"), Base64.NO_PADDING);
                imageFill = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            }
            // the fill covers the shape's rectangle and the mask cuts it to the shape
            Bitmap shape = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shape);
            Rect bounds = new Rect(0, 0, width, height);
            canvas.drawBitmap(colorFill != null ? colorFill : imageFill, null, bounds, null);
            Paint maskPaint = new Paint();
            // DST_IN keeps the fill already drawn and scales its alpha by the mask's alpha, so
            // transparent mask areas end up transparent.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(maskBitmap, null, bounds, maskPaint);
            ImageView shapeView = new ImageView(editor);
            shapeView.setImageBitmap(shape);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            // Margins put the view's top-left at the converted corner, which already includes the
            // offsets.
            params.leftMargin = Math.round(left);
            params.topMargin = Math.round(top);
            editor.viewSaveLayout.addView(shapeView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and configures one TextLayer from a text entry, scales its font so the longest line
     * spans the template rectangle, and places it at the converted left and top. JSON errors
     * propagate to the caller; currentIndex and photoCount name the same slot throughout, and
     * photoCount is incremented last.
     */
    public void drawText(JSONObject textJson) throws JSONException {
        int fontStyle;
        // Read with getLong, so a fractional angle or shadow radius loses its fraction before
        // becoming a float.
        float rotateAngle = textJson.getLong("rotate_angle");
        // Masking drops the alpha byte and %06X pads to six hex digits, e.g. 0xFF00FF00 (stored as
        // -16711936) becomes "00FF00", which parses below as opaque green.
        String outlineColor = String.format("%06X", textJson.getInt("text_outline_color") & 0xffffff);
        float shadowRadius = textJson.getLong("shadow_radius");
        Align align = Align.LEFT;
        String text = textJson.getString("text");
        String font = textJson.getString("font");
        String textFillType = textJson.getString("text_fill_type");
        // Holds a hex colour or a drawable name; any "#" is stripped here and added back when
        // parsing a colour.
        String textFill = textJson.getString("text_fill").replace("#", "");
        // Same percentage conversion as for shapes; only the top-left corner is read here.
        float left = ((float) Math.round((Float.parseFloat(textJson.getString("left")) * imageWidth) / 100.0f)) + offsetX;
        float top = ((float) Math.round((Float.parseFloat(textJson.getString("top")) * imageHeight) / 100.0f)) + offsetY;
        Log.d("myfilters", "value of text : " + text);
        Log.d("myfilters", "value of font : " + font);
        Log.d("myfilters", "value of fill type : " + textFillType);
        Log.d("myfilters", "value of fill : " + textFill);
        Log.d("myfilters", "value of rotate_angle : " + ((float) textJson.getLong("rotate_angle")));
        int style = textJson.getInt("style");
        int alignValue = textJson.getInt("align");
        // style codes 3, 5, 6 and 7 are plain, bold, italic and bold-italic with an underline
        int underline = 1;
        // Codes 0, 1, 2 and 4 map to normal, bold, italic and bold-italic without an underline;
        // any code outside 0 to 7 is passed to the typeface as it is, also without an underline.
        if (style == 0) {
            fontStyle = Typeface.NORMAL;
            underline = 0;
        } else if (style == 1) {
            fontStyle = Typeface.BOLD;
            underline = 0;
        } else if (style != 2) {
            if (style == 3) {
                fontStyle = Typeface.NORMAL;
            } else if (style == 4) {
                fontStyle = Typeface.BOLD_ITALIC;
                underline = 0;
            } else if (style == 5) {
                fontStyle = Typeface.BOLD;
            } else if (style == 6) {
                fontStyle = Typeface.ITALIC;
            } else if (style != 7) {
                underline = 0;
                fontStyle = style;
            } else {
                fontStyle = Typeface.BOLD_ITALIC;
            }
        } else {
            fontStyle = Typeface.ITALIC;
            underline = 0;
        }
        // Align codes 1, 2 and 3 give left, centre and right; any other value keeps left.
        Align textAlign = alignValue == 1 ? Align.LEFT : alignValue == 2 ? Align.CENTER : alignValue == 3 ? Align.RIGHT : align;
        // The new layer fills the save layout; its identifier and its slot in textItems are both
        // photoCount, and the empty placeholder is replaced by the trimmed text further down.
        this.editor.photoViews[this.editor.photoCount] = new TextLayer(this.editor);
        this.editor.photoViews[this.editor.photoCount].setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.editor.viewSaveLayout.addView(this.editor.photoViews[this.editor.photoCount]);
        this.editor.photoViews[this.editor.photoCount].setIdentifier(this.editor.photoCount);
        this.editor.photoViews[this.editor.photoCount].setFontpath(font);
        this.editor.textItems.add(this.editor.photoCount, "");
        this.editor.currentIndex = this.editor.photoCount;
        // The editor's text field is used to build the styled typeface: setTypeface with a style
        // applies that style to the asset font, and the result is read back for the layer.
        EditText editText = this.editor.findViewById(R.id.et_txt);
        editText.setTypeface(Typeface.createFromAsset(this.editor.getAssets(), font), fontStyle);
        this.editor.photoViews[this.editor.photoCount].setfontstyle(editText.getTypeface());
        // This size is only the reference for the fitting step below, which replaces it.
        this.editor.photoViews[this.editor.currentIndex].getpaint().setTextSize((float) Math.round(textJson.getInt("size")));
        this.editor.photoViews[this.editor.currentIndex].rotation = rotateAngle;
        boolean outline_chk = textJson.getBoolean("outlinechk");
        // The outline colour goes through the six-digit form, so it is always opaque.
        if (outline_chk) {
            this.editor.photoViews[this.editor.currentIndex].setOutline(Color.parseColor("#" + outlineColor), true);
        }
        if (textFillType.equals("c")) {
            this.editor.photoViews[this.editor.currentIndex].setText_fill_type("c");
            this.editor.photoViews[this.editor.currentIndex].setText_fill("" + textFill);
            this.editor.photoViews[this.editor.photoCount].setTextColor(Color.parseColor("#" + textFill));
        } else if (textFillType.equals("i")) {
            // For image fills textFill is a drawable resource name looked up in the app's package;
            // CLAMP stretches edge pixels beyond the bitmap instead of tiling it.
            this.editor.photoViews[this.editor.currentIndex].setTextTexture(new BitmapShader(BitmapFactory.decodeResource(this.editor.getResources(), this.editor.getResources().getIdentifier(textFill, "drawable", this.editor.getPackageName())), TileMode.CLAMP, TileMode.CLAMP));
            this.editor.photoViews[this.editor.currentIndex].setText_fill_type("i");
            this.editor.photoViews[this.editor.currentIndex].setText_fill(textFill);
        }
        // The shadow colour is always black; accepted values are stored both on the paint and on
        // the layer's fields and setters, and the layer is redrawn either way.
        if (shadowRadius > 0.0f) {
            TextLayer shadowLayer = this.editor.photoViews[this.editor.currentIndex];
            float shadowDx = Float.parseFloat(textJson.getString("shadow_hr"));
            float shadowDy = Float.parseFloat(textJson.getString("shadow_vr"));
            // offsets outside (-30, 30) leave the shadow unset
            if (-30.0f < shadowDx && shadowDx < 30.0f && -30.0f < shadowDy && shadowDy < 30.0f) {
                shadowLayer.paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.BLACK);
                shadowLayer.shadowRadius = shadowRadius;
                shadowLayer.shadowDx = shadowDx;
                shadowLayer.shadowDy = shadowDy;
                shadowLayer.setShadowRadius(shadowRadius);
                shadowLayer.setShadowDx(shadowDx);
                shadowLayer.setShadowDy(shadowDy);
            }
            shadowLayer.invalidate();
        }
        this.editor.photoViews[this.editor.photoCount].setalignment(textAlign);
        if (underline != 0) {
            this.editor.photoViews[this.editor.photoCount].applyUnderline();
            this.editor.photoViews[this.editor.photoCount].setunderlineCheck(true);
        }
        // Bold and italic flags mirror fontStyle, so a pass-through code outside 0 to 7 sets
        // neither.
        if (fontStyle == Typeface.BOLD) {
            this.editor.photoViews[this.editor.photoCount].setbold(true);
        } else if (fontStyle == Typeface.ITALIC) {
            this.editor.photoViews[this.editor.photoCount].setitelic(true);
        } else if (fontStyle == Typeface.BOLD_ITALIC) {
            this.editor.photoViews[this.editor.photoCount].setbold(true);
            this.editor.photoViews[this.editor.photoCount].setitelic(true);
        }
        boolean bg_chk = textJson.getBoolean("bg_chk");
        if (bg_chk) {
            // Colour and image backgrounds share the radius, alpha and padding handling; the
            // progress setters keep the raw JSON values while the fields get converted ones.
            if (textJson.getString("bg_contenttype").equals("c")) {
                this.editor.photoViews[this.editor.currentIndex].setBg_img(false);
                this.editor.photoViews[this.editor.currentIndex].setBgColorChk(true);
                this.editor.photoViews[this.editor.currentIndex].setsolidcolorenable(true);
                this.editor.photoViews[this.editor.currentIndex].bgColor = Color.parseColor("#" + String.format("%06X", textJson.getInt("bg_fill") & 0xffffff));
                this.editor.photoViews[this.editor.currentIndex].setTxtbgRadiusProgress(textJson.getInt("bg_radius"));
                // bg_alpha works as a transparency percentage turned into an alpha byte with
                // integer division: 40 gives 255 − 40 × 255 / 100 = 255 − 102 = 153, and 0 gives
                // fully opaque 255.
                this.editor.photoViews[this.editor.currentIndex].bgAlpha = 255 - ((Math.round(textJson.getInt("bg_alpha")) * 255) / 100);
                this.editor.photoViews[this.editor.currentIndex].setTxtbgAlphaProgress(textJson.getInt("bg_alpha"));
                // Padding is half the offset value, and horizontal padding adds 20: an offset of
                // 30 gives 15 vertically and 35 horizontally.
                this.editor.photoViews[this.editor.currentIndex].setVrPadding((Math.round(textJson.getInt("bg_offset_vr")) * 50) / 100);
                this.editor.photoViews[this.editor.currentIndex].setTxtbgVrProgress(textJson.getInt("bg_offset_vr"));
                this.editor.photoViews[this.editor.currentIndex].setHrPadding((((Math.round(textJson.getInt("bg_offset_hr")) * 50) / 100) + 20));
                this.editor.photoViews[this.editor.currentIndex].setTxtbgHrProgress(textJson.getInt("bg_offset_hr"));
                this.editor.photoViews[this.editor.currentIndex].applyBgColor(this.editor.photoViews[this.editor.currentIndex].bgColor, this.editor.photoViews[this.editor.currentIndex].getTxtbgRadiusProgress(), this.editor.photoViews[this.editor.currentIndex].bgAlpha);
            } else if (textJson.getString("bg_contenttype").equals("i")) {
                this.editor.photoViews[this.editor.currentIndex].setBgColorChk(false);
                this.editor.photoViews[this.editor.currentIndex].setBg_img(true);
                this.editor.photoViews[this.editor.currentIndex].setTxtbgRadiusProgress(textJson.getInt("bg_radius"));
                this.editor.photoViews[this.editor.currentIndex].bgRadiusX = this.editor.photoViews[this.editor.currentIndex].getTxtbgRadiusProgress();
                this.editor.photoViews[this.editor.currentIndex].bgRadiusY = this.editor.photoViews[this.editor.currentIndex].getTxtbgRadiusProgress();
                this.editor.photoViews[this.editor.currentIndex].bgAlpha = 255 - ((Math.round(textJson.getInt("bg_alpha")) * 255) / 100);
                this.editor.photoViews[this.editor.currentIndex].setTxtbgAlphaProgress(textJson.getInt("bg_alpha"));
                this.editor.photoViews[this.editor.currentIndex].setVrPadding((Math.round(textJson.getInt("bg_offset_vr")) * 50) / 100);
                this.editor.photoViews[this.editor.currentIndex].setTxtbgVrProgress(textJson.getInt("bg_offset_vr"));
                this.editor.photoViews[this.editor.currentIndex].setHrPadding((((Math.round(textJson.getInt("bg_offset_hr")) * 50) / 100) + 20));
                this.editor.photoViews[this.editor.currentIndex].setTxtbgHrProgress(textJson.getInt("bg_offset_hr"));
                // Here bg_fill is passed to applyBgImage as a plain int rather than parsed as a
                // colour.
                this.editor.photoViews[this.editor.currentIndex].bgFill = textJson.getInt("bg_fill");
                this.editor.photoViews[this.editor.currentIndex].applyBgImage(this.editor.photoViews[this.editor.currentIndex].bgFill, this.editor.photoViews[this.editor.currentIndex].bgAlpha);
                this.editor.photoViews[this.editor.currentIndex].setbgimgenable(true);
            }
        }
        // Leading and trailing whitespace is dropped before the text is stored in both the layer
        // and textItems.
        String trimmed = text.toString().trim();
        this.editor.photoViews[this.editor.currentIndex].setText(trimmed);
        this.editor.textItems.set(this.editor.currentIndex, trimmed);
        // Only this rectangle's width is used, as the target width for the longest line; its
        // integer percentages are scaled like positions but without the offsets.
        Rect rect = new Rect(Math.round((((float) textJson.getInt("rectleft")) * this.imageWidth) / 100.0f), Math.round((((float) textJson.getInt("recttop")) * this.imageHeight) / 100.0f), Math.round((((float) textJson.getInt("rectright")) * this.imageWidth) / 100.0f), Math.round((((float) textJson.getInt("rectbottom")) * this.imageHeight) / 100.0f));
        Log.d("vals", this.imageWidth + ",,,," + rect.width());
        Paint textPaint = this.editor.photoViews[this.editor.currentIndex].paint;
        float width = rect.width();
        String layerText = this.editor.photoViews[this.editor.currentIndex].text;
        ArrayList<String> textLines = new ArrayList<>();
        String[] lines = layerText.split("\n");
        for (String line : lines) {
            textLines.add(line);
        }
        // The longest line is chosen by character count, not measured width; on ties the first one
        // wins because the comparison is strict.
        int longestLength = textLines.get(0).length();
        int longestIndex = 0;
        for (int i = 0; i < textLines.size(); i++) {
            if (textLines.get(i).length() > longestLength) {
                longestLength = textLines.get(i).length();
                longestIndex = i;
            }
        }
        String longestLine = textLines.get(longestIndex);
        TextLayer textLayer = this.editor.photoViews[this.editor.currentIndex];
        float textSize = textPaint.getTextSize();
        textPaint.setTextSize(textSize);
        // Example: a paint size of 40, a rectangle 300 wide and a longest line measuring 150 give
        // a new size of 40 × 300 / 150 = 80.
        Rect bounds = new Rect();
        textPaint.getTextBounds(longestLine, 0, longestLine.length(), bounds);
        // scale the text so that its longest line fills the template rectangle
        textLayer.setTextSize((textSize * width) / bounds.width());
        TextLayer placedLayer = this.editor.photoViews[this.editor.photoCount];
        // Casting to int drops the fraction of the offset-shifted corner.
        placedLayer.posX = (int) left;
        placedLayer.posY = (int) top;
        placedLayer.placed = true;
        placedLayer.selected = false;
        placedLayer.invalidate();
        this.editor.photoViews[this.editor.currentIndex].invalidate();
        // Advancing the count last makes the next call use a fresh slot in photoViews and
        // textItems.
        this.editor.photoCount++;
    }
}
