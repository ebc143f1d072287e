/*
 * Robolectric tests that drive the editor's text tools through real clicks, touches, popups and
 * dialogs, then check both the text layer's fields and its rendered pixels. Each test opens an
 * editor through AppFlow and adds layers through the text screen; start and addText set the editor
 * and panel fields that the helpers share. Pixel checks draw a view into a bitmap with shot, then
 * count or bound the pixels a colour predicate accepts. These checks need the class's native
 * graphics mode.
 */
package com.zenlenia.photoframes.eid2020.eidmubarakwishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.IntPredicate;

import app.fragments.TextEditFragment;
import app.fragments.TextFragment;
import app.frames.eid.wishes.common.views.TextLayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextLayersTest {
    /**
     * Accepts mostly opaque pixels whose blue exceeds red by more than 60. For example, (255, 40,
     * 80, 200) passes and grey (255, 128, 128, 128) fails.
     */
    private static final IntPredicate BLUE = p -> Color.alpha(p) > 200 && Color.blue(p) > Color.red(p) + 60;
    /**
     * Set by start or addText in each test and read by the helpers.
     */
    private Editor_Activity editor;
    private TextEditFragment panel;

    @Test
    public void textScreenAddsLayersAndATouchPicksTheCurrentOne() {
        editor = AppFlow.editor(false, 0);
        click(editor.textButton);
        TextFragment screen = (TextFragment) shown();
        // With empty input, add only shows a toast and creates no layer, so photoCount stays 0.
        click(screen.addButton);
        assertEquals("Enter text here", ShadowToast.getTextOfLatestToast());
        assertEquals(0, editor.photoCount);
        screen.textInput.setText("Eid Mubarak");
        click(screen.addButton);
        TextLayer first = editor.photoViews[0];
        assertTrue(shown() instanceof TextEditFragment);
        assertSame(editor.viewSaveLayout, first.getParent());
        assertEquals("Eid Mubarak", first.gettext());
        assertEquals(Color.BLACK, first.paint.getColor());
        assertEquals("MaiandraGDDemiBold.ttf", first.getFontpath());
        // measure reloads the same paint with the asset font, so equal widths show the font file
        // was really applied and not just recorded by name.
        assertEquals(measure(first, "MaiandraGDDemiBold.ttf"), first.paint.measureText("Eid Mubarak"), 0.01);
        assertTrue(count(shot(first), near(Color.BLACK)) > 100);

        TextLayer second = addText("Eid");
        assertEquals(2, editor.photoCount);
        assertEquals(1, editor.currentIndex);
        assertEquals(Arrays.asList("Eid Mubarak", "Eid"), editor.textItems);
        // Touches 40% of the text's width left of the first layer's centre, a point on its text;
        // this makes layer 0 current again.
        touch(first, 0.5f - first.paint.measureText("Eid Mubarak") * 0.4f / first.getWidth(), 0.5f);
        assertEquals(0, editor.currentIndex);
        // Style buttons act on the current layer only, so the second layer stays upright.
        click(panel.italicButton);
        assertTrue(first.isItalic);
        assertFalse(second.isItalic);
    }

    @Test
    public void reenteredTextIsPrefilledAndReplacesTheLayersText() {
        TextLayer layer = start();
        // Re-entering opens the text screen prefilled with the current text. Adding then replaces
        // the text in the layer and in textItems instead of adding a layer, and returns to the
        // same panel instance.
        click(panel.enterTextButton);
        TextFragment screen = (TextFragment) shown();
        assertEquals("Eid Mubarak", screen.textInput.getText().toString());
        screen.textInput.setText("Eid al-Adha");
        click(screen.addButton);
        assertEquals("Eid al-Adha", layer.gettext());
        assertEquals("Eid al-Adha", editor.textItems.get(0));
        assertSame(panel, shown());
    }

    @Test
    public void fontLabelsNameTheirFontsAndATapSetsIt() {
        TextLayer layer = start();
        click(panel.enterTextButton);
        click(((TextFragment) shown()).addButton);
        click(panel.fontsButton);
        assertEquals(View.VISIBLE, panel.fontListLayout.getVisibility());
        ViewGroup rows = panel.fontsRecyclrVew;
        assertEquals(49, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            // Each row's first word, reduced by plain, must begin the font file name held in the
            // row's tag. For example, label "Babeface" gives "babeface", which begins
            // "babefacettf".
            String label = plain(row.getText().toString().split(" ")[0]), file = (String) row.getTag();
            assertTrue(label + " shows " + file, plain(file).startsWith(label));
        }
        AppFlow.tap(rows.getChildAt(0));
        assertEquals("Babeface.ttf", layer.getFontpath());
        assertEquals(measure(layer, "Babeface.ttf"), layer.paint.measureText("Eid Mubarak"), 0.01);
    }

    @Test
    public void stylePopupAndButtonsCombineBoldItalicAndUnderline() {
        TextLayer layer = start();
        click(panel.fontsButton);
        AppFlow.tap(panel.fontsRecyclrVew.getChildAt(0));
        assertStyle(layer, Typeface.NORMAL);
        // Bold and italic toggle separately. Bold alone gives BOLD, the italic button adds ITALIC,
        // turning bold off leaves ITALIC, and the popup's Italic row returns to NORMAL.
        style("Bold");
        assertStyle(layer, Typeface.BOLD);
        click(panel.italicButton);
        assertStyle(layer, Typeface.BOLD_ITALIC);
        style("Bold");
        assertStyle(layer, Typeface.ITALIC);
        style("Italic");
        assertStyle(layer, Typeface.NORMAL);
        style("Underline");
        assertTrue(layer.UNDERLINE);
        // ANDing both paints' flags keeps the underline bit only if the fill paint and the stroke
        // paint each have it.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG, layer.paint.getFlags() & layer.strokePaint.getFlags() & Paint.UNDERLINE_TEXT_FLAG);
        click(panel.underlineButton);
        assertFalse(layer.UNDERLINE);
        // ORing the flags leaves the bit clear only if neither paint has it.
        assertEquals(0, (layer.paint.getFlags() | layer.strokePaint.getFlags()) & Paint.UNDERLINE_TEXT_FLAG);
    }

    @Test
    public void alignmentPopupAlignsTheText() {
        TextLayer layer = start();
        for (String side : new String[]{"Right", "Center", "Left"}) {
            // The button reopens the alignment popup each pass. The chosen row sets Paint.Align,
            // whose enum name equals the upper-cased row title.
            click(panel.alignCenterButton);
            popupRow(side);
            assertEquals(side.toUpperCase(), layer.paint.getTextAlign().name());
        }
    }

    @Test
    public void textColourComesFromTheSliderAndTheColourDialog() {
        TextLayer layer = start();
        click(panel.colorPickerButton);
        assertEquals(View.VISIBLE, panel.txtblyt_txtClrwindow.getVisibility());
        // The expected colour is read from the slider's drawn pixels, so the test does not depend
        // on how positions map to colours.
        int swatch = touchColour(panel.alphaSlider, 0.2f);
        assertEquals(swatch, layer.paint.getColor());
        assertTrue(count(shot(layer), near(swatch)) > 100);
        click(panel.textColorButton);
        // pickInDialog returns the colour drawn under its touch point on the dialog's wheel.
        assertEquals(pickInDialog(), layer.paint.getColor());
    }

    @Test
    public void strokeFollowsItsCheckboxAndSlider() {
        TextLayer layer = start();
        click(panel.colorPickerButton);
        // The second tab turns the stroke checkbox on and shows the stroke controls.
        click(panel.txtColorTabs.getChildAt(1));
        assertTrue(panel.textColorStroke.isChecked());
        assertEquals(View.VISIBLE, panel.strokeLayout.getVisibility());
        int red = touchColour(panel.strokeColorSlider, 0.18f);
        assertEquals(red, layer.strokeColor);
        assertTrue(count(shot(layer), near(red)) > 50);
        // Unchecking removes the red stroke from the drawing. The slider touch afterwards leaves
        // strokeColor at the earlier red.
        click(panel.textColorStroke);
        assertEquals(0, count(shot(layer), near(red)));
        touchColour(panel.strokeColorSlider, 0.5f);
        assertEquals(red, layer.strokeColor);
    }

    @Test
    public void backgroundColourTabSetsTheBox() {
        TextLayer layer = start();
        click(panel.bgButton);
        assertTrue(panel.bg_checkBox.isChecked());
        assertEquals(View.VISIBLE, panel.bgsettingslayout.getVisibility());
        // A new background box draws white over more than 2000 pixels.
        assertTrue(count(shot(layer), near(Color.WHITE)) > 2000);
        int swatch = touchColour(panel.textColorLayout, 0.6f);
        assertEquals(swatch, layer.bgColor);
        assertTrue(count(shot(layer), near(swatch)) > 2000);
        click(panel.bgColorImage);
        int picked = pickInDialog();
        assertEquals(picked, layer.bgColor);
        click(panel.bg_checkBox);
        assertEquals(0, count(shot(layer), near(picked)));
        // The box is checked again before the seek bars are touched.
        click(panel.bg_checkBox);
        // Touching near each bar's right end sets its maximum: a radius of 100 and a background
        // alpha of 0. With alpha 0, the picked colour no longer shows even with the box on.
        touch(panel.edgeSeekBar, 0.99f, 0.5f);
        assertEquals(100, layer.bgRadius);
        touch(panel.transparencySeekBar, 0.99f, 0.5f);
        assertEquals(0, layer.bgAlpha);
        assertEquals(0, count(shot(layer), near(picked)));
    }

    @Test
    public void framesTabPutsAFrameBehindTheTextAndInvertSwapsIt() {
        editor = AppFlow.editor(false, 0);
        TextLayer layer = addText("Eid");
        click(panel.bgButton);
        click(panel.bgTabs.getChildAt(1));
        // Opening the frames tab unchecks the background box and shows invert.
        assertFalse(panel.bg_checkBox.isChecked());
        assertEquals(View.VISIBLE, panel.invert.getVisibility());
        click(panel.invert);
        // Invert before any frame is chosen leaves stickerName empty.
        assertEquals("", layer.stickerName);
        ViewGroup thumbs = panel.bg_images;
        // Ready only when there are more than two thumbnails, so index 2 exists to tap, and each
        // one shows a bitmap equal to the drawable named by its tag.
        AppFlow.waitFor(() -> {
            // Picasso hands on its results in batches, after 200 ms of the device's clock.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            for (int i = 0; i < thumbs.getChildCount(); i++) {
                ImageView thumb = (ImageView) thumbs.getChildAt(i);
                Bitmap frame = BitmapFactory.decodeResource(editor.getResources(),
                        editor.getResources().getIdentifier((String) thumb.getTag(), "drawable", editor.getPackageName()));
                // A missing or different bitmap means loading has not finished, so the predicate
                // reports not ready.
                if (!(thumb.getDrawable() instanceof BitmapDrawable) || !frame.sameAs(((BitmapDrawable) thumb.getDrawable()).getBitmap())) {
                    return false;
                }
            }
            return thumbs.getChildCount() > 2;
        });
        AppFlow.tap(thumbs.getChildAt(2));
        assertEquals("s3_0_20_20_20_20", layer.frameShape);
        Bitmap look = shot(layer);
        // The text must sit inside the blue frame with a margin of a fifth of the frame's size on
        // every side. For example, a frame 200 wide from x = 10 needs text between x = 50 and x =
        // 170.
        Rect frame = bounds(look, BLUE), text = bounds(look, near(Color.BLACK));
        assertTrue(frame + " holds " + text, frame.left + frame.width() / 5 <= text.left && text.right <= frame.right - frame.width() / 5
                && frame.top + frame.height() / 5 <= text.top && text.bottom <= frame.bottom - frame.height() / 5);
        // Invert switches the name's second part from 0 to 1: the inverted frame draws no blue,
        // and the text turns white. A second press restores the frame and black text.
        click(panel.invert);
        assertEquals("s3_1_20_20_20_20", layer.stickerName);
        assertEquals(Color.WHITE, layer.paint.getColor());
        look = shot(layer);
        assertEquals(0, count(look, BLUE));
        assertTrue(count(look, near(Color.WHITE)) > 500);
        click(panel.invert);
        assertEquals("s3_0_20_20_20_20", layer.stickerName);
        assertEquals(Color.BLACK, layer.paint.getColor());
    }

    @Test
    public void frameNamePartsGiveTheFrameAndItsInnerBox() {
        TextLayer layer = start();
        // Parts after the second give the inner box in percent: 10, 15, 30 and 40 become 0.1,
        // 0.15, 0.3 and 0.4 for left, top, right and bottom.
        editor.applyFrameShape("s2_1_10_15_30_40");
        assertEquals("s2_1_10_15_30_40", layer.frameShape);
        assertEquals(Arrays.asList(0.1f, 0.15f, 0.3f, 0.4f),
                Arrays.asList(editor.frame_left, editor.frame_top, editor.frame_right, editor.frame_bottom));
        // This name leaves frameName 0 and hasFrameShape false. s2_1_20_20_20_20 instead resolves
        // to its drawable id and sets the flag.
        assertEquals(0, layer.frameName);
        assertFalse(layer.hasFrameShape);
        editor.applyFrameShape("s2_1_20_20_20_20");
        assertEquals(R.drawable.s2_1_20_20_20_20, layer.frameName);
        assertTrue(layer.hasFrameShape);
    }

    @Test
    public void okButtonsCloseTheirPanels() {
        start();
        click(panel.fontsButton);
        // The same OK button closes both the font list and the colour window, and brings back the
        // OK row.
        click(panel.fontColorOkButton);
        assertEquals(View.INVISIBLE, panel.fontListLayout.getVisibility());
        assertEquals(View.VISIBLE, panel.btnOkLayout.getVisibility());
        click(panel.colorPickerButton);
        click(panel.fontColorOkButton);
        assertEquals(View.INVISIBLE, panel.txtblyt_txtClrwindow.getVisibility());
        click(panel.bgButton);
        click(panel.bgOkButton);
        assertEquals(View.INVISIBLE, panel.bgsettingslayout.getVisibility());
        click(panel.urduKeyboardButton);
        // Choosing English in the keyboard popup shows the plain edit field. Its OK button then
        // removes the panel, leaving no fragment in the text frame.
        popupRow("English");
        assertEquals(View.VISIBLE, panel.useredit.getVisibility());
        click(panel.editDialogOkButton);
        assertNull(shown());
    }

    @Test
    public void savedCardShowsTheLayersAsTheyLook() {
        TextLayer first = start();
        click(panel.bgButton);
        // Gives the first layer an opaque background so the saved card has many opaque pixels to
        // compare.
        touchColour(panel.textColorLayout, 0.6f);
        TextLayer second = addText("Eid");
        click(editor.saveButton);
        // The test treats the next started activity as the sign that saving has finished.
        AppFlow.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        File[] files = new File(Environment.getExternalStorageDirectory(), "Eid Day").listFiles();
        // The first file listed in the Eid Day folder is read as the saved card.
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath()), look = shot(first);
        // Drawing the second layer over the first layer's picture gives the expected look in the
        // first layer's coordinates.
        second.draw(new Canvas(look));
        // cropX and cropY offset the saved image, so expected pixel (x, y) is compared with saved
        // pixel (x - dx, y - dy). Only fully opaque expected pixels count.
        int dx = (int) editor.cropX, dy = (int) editor.cropY, total = 0, same = 0;
        for (int y = 0; y < look.getHeight(); y++) {
            for (int x = 0; x < look.getWidth(); x++) {
                if (Color.alpha(look.getPixel(x, y)) == 255) {
                    total++;
                    same += near(look.getPixel(x, y)).test(saved.getPixel(x - dx, y - dy)) ? 1 : 0;
                }
            }
        }
        // More than 2000 opaque pixels are needed, and over 95% of them must match within near's
        // tolerance.
        assertTrue(same + " of " + total, total > 2000 && same > total * 0.95);
    }

    private TextLayer start() {
        editor = AppFlow.editor(false, 0);
        return addText("Eid Mubarak");
    }

    /**
     * Returns the newest layer, at photoCount - 1, and leaves panel on the edit fragment shown
     * after adding.
     */
    private TextLayer addText(String text) {
        click(editor.textButton);
        TextFragment screen = (TextFragment) shown();
        screen.textInput.setText(text);
        click(screen.addButton);
        panel = (TextEditFragment) shown();
        return editor.photoViews[editor.photoCount - 1];
    }

    /**
     * Each click is followed by AppFlow.idle before the caller checks results.
     */
    private static void click(View view) {
        view.performClick();
        AppFlow.idle();
    }

    /**
     * Returns the fragment now in the text frame, or null when none is attached.
     */
    private Fragment shown() {
        AppFlow.idle();
        return editor.getFragmentManager().findFragmentById(R.id.textFramelayout);
    }

    /**
     * The bold button opens the style popup, and the row title picks Bold, Italic or Underline.
     */
    private void style(String row) {
        click(panel.boldButton);
        popupRow(row);
    }

    private static void popupRow(String title) {
        // Uses the newest popup window Robolectric tracked. It clicks the first TextView row whose
        // text equals the title, and fails the test if none does.
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof TextView && ((TextView) rows.getChildAt(i)).getText().toString().equals(title)) {
                rows.getChildAt(i).performClick();
                AppFlow.idle();
                return;
            }
        }
        fail("no popup row " + title);
    }

    private static void assertStyle(TextLayer layer, int style) {
        // The typeface style and both flags must agree. For example, BOLD_ITALIC requires isBold
        // and isItalic both true.
        assertEquals(style, layer.paint.getTypeface().getStyle());
        assertEquals((style & Typeface.BOLD) != 0, layer.isBold);
        assertEquals((style & Typeface.ITALIC) != 0, layer.isItalic);
    }

    /** Touches the slider where the given fraction of its width is and returns the colour shown there. */
    private static int touchColour(View slider, float fx) {
        // Idling first lets the slider lay out and draw before its pixel is sampled.
        AppFlow.idle();
        // Samples at mid height; for example, fx 0.2 on a 500-pixel slider reads column 100.
        int colour = shot(slider).getPixel((int) (fx * slider.getWidth()), slider.getHeight() / 2);
        touch(slider, fx, 0.5f);
        return colour;
    }

    /** Picks the colour drawn at a spot of the colour dialog's wheel and presses OK. */
    private static int pickInDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AppFlow.idle();
        // Uses the first view of the given class inside the newest dialog. The colour is sampled
        // at 85% across and mid height before the same point is touched and OK is pressed.
        View wheel = find(dialog.getWindow().getDecorView(), d.h.a.c_2.class);
        int colour = shot(wheel).getPixel((int) (wheel.getWidth() * 0.85f), wheel.getHeight() / 2);
        touch(wheel, 0.85f, 0.5f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        return colour;
    }

    private static View find(View view, Class<?> type) {
        // Depth-first search that returns the first match, the root included, or null.
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void touch(View view, float fx, float fy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Converts fractions of the view to window coordinates. A down and an up 50 ms later go
        // through the root view, so the touch reaches whichever view lies at that point.
        float x = at[0] + fx * view.getWidth(), y = at[1] + fy * view.getHeight();
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppFlow.idle();
    }

    private float measure(TextLayer layer, String font) {
        // Copies the layer's paint so size and style stay fixed and only the typeface changes.
        Paint paint = new Paint(layer.paint);
        paint.setTypeface(Typeface.createFromAsset(editor.getAssets(), font));
        return paint.measureText(layer.gettext());
    }

    private static String plain(String name) {
        // Lower-cases and drops all but a-z and 0-9; for example, "Babeface.ttf" becomes
        // "babefacettf".
        return name.toLowerCase().replaceAll("[^a-z0-9]", "");
    }

    private static Bitmap shot(View view) {
        // Draws the view at its current size; the view must be laid out, since a zero size makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static IntPredicate near(int c) {
        // Accepts mostly opaque pixels whose three channels each differ from c by less than 48.
        // Against black, (255, 40, 40, 40) passes and (255, 60, 0, 0) fails.
        return p -> Color.alpha(p) > 200 && Math.abs(Color.red(p) - Color.red(c)) < 48
                && Math.abs(Color.green(p) - Color.green(c)) < 48 && Math.abs(Color.blue(p) - Color.blue(c)) < 48;
    }

    private static int count(Bitmap bitmap, IntPredicate match) {
        return (int) Arrays.stream(pixels(bitmap)).filter(match).count();
    }

    private static int[] pixels(Bitmap bitmap) {
        // Reads every pixel row by row into one array sized width times height.
        int[] all = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(all, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return all;
    }

    private static Rect bounds(Bitmap bitmap, IntPredicate match) {
        // Starts as an empty, inverted rect, so union sets it to the first match and then grows it
        // to cover each later one. With no match it stays MAX_VALUE, MAX_VALUE, -1, -1.
        Rect box = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (match.test(bitmap.getPixel(x, y))) {
                    box.union(x, y, x + 1, y + 1);
                }
            }
        }
        return box;
    }
}
