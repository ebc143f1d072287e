/*
 * Robolectric tests of the card editor, reached through AppFlow and run with native graphics. Each
 * test opens the editor on an image card, a template card or a given link. It then checks what the
 * editor draws, where its buttons lead, what save and share write, and how it copes with a missing
 * template, an unwritable album folder or an ad that fails to show. Bitmaps are compared exactly
 * with assertSamePixels, or nearly with assertLike, which counts grey border pixels apart from
 * other differences. Template layers and shapes are checked against the background as fit()
 * centres it in the save area, with style and alignment codes read through STYLE, UNDERLINE and
 * ALIGN.
 */
package com.zenlenia.photoframes.eid2020.eidmubarakwishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

import app.frames.eid.wishes.common.views.TextLayer;

/**
 * Native graphics mode gives real text measuring, drawing and bitmap decoding, which the pixel and
 * text-width checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Indexed by template alignment code, so code 1 is left, 2 centre and 3 right; for example,
     * codes 2, 3, 1, 2 expect centre, right, left, centre for layers 0 to 3.
     */
    private static final Paint.Align[] ALIGN = {null, Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT};
    // Template style codes 0-7: typeface style and underline.
    private static final int[] STYLE = {Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC, Typeface.NORMAL,
            Typeface.BOLD_ITALIC, Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC};
    /**
     * Underline flag for the same codes as STYLE: codes 3, 5, 6 and 7 underline, so code 5 means
     * bold and underlined, and code 3 means a normal typeface that is underlined.
     */
    private static final boolean[] UNDERLINE = {false, false, false, true, false, true, true, true};

    @Test
    public void imageCardShowsAndSpinnerHides() {
        // Position 0 is a JPEG card and position 2 a PNG card; position 1 is a template and has
        // its own test.
        for (int position : new int[]{0, 2}) {
            Editor_Activity editor = AppFlow.editor(false, position);
            String link = position == 0 ? "cards/english_1.jpg" : "cards/general_1.png";
            assertEquals(link, editor.jsonLink);
            assertEquals(View.GONE, editor.loadingView.getVisibility());
            // The drawable's bitmap must match the file decoded from the content folder pixel for
            // pixel, so any scaling or recompression on the way into the view fails this.
            assertSamePixels(BitmapFactory.decodeFile("stubs/content/" + link), shown(editor.cardImageView));
        }
    }

    @Test
    public void webpCardLoadsFromPhotoframesHost() {
        // start hands the editor a link directly instead of tapping a list item, so a WebP link
        // can be tested whatever the list holds.
        Editor_Activity editor = start("cards/general_3.webp");
        assertSamePixels(BitmapFactory.decodeFile("stubs/content/cards/general_3.webp"), shown(editor.cardImageView));
    }

    @Test
    public void templateCardShowsBackgroundTextLayersAndShapes() {
        Editor_Activity editor = AppFlow.editor(false, 1);
        assertEquals("templates/eid_template_2.json", editor.jsonLink);
        // The template is fetched and its layers built on other threads, so the test waits until
        // photoCount reaches 4 before touching photoViews.
        AppFlow.waitFor(() -> editor.photoCount == 4);
        Bitmap background = shown(editor.cardImageView);
        // The background is 24 by 32, a 3:4 ratio; fit() scales it into the save area, and every
        // percentage below is taken of that fitted size.
        assertEquals(24, background.getWidth());
        assertEquals(32, background.getHeight());
        float[] fit = fit(editor, background);
        String[] texts = {"Eid al-Adha\nMubarak", "Happy Eid", "With love", "Share the joy"};
        // Left and right edges of each layer's text in percent of the fitted width; for example,
        // 15 to 85 means the first line must span 70% of fit[2], within 3%.
        int[][] rects = {{15, 85}, {50, 90}, {8, 50}, {20, 80}};
        // A 0 marks the layer expected to be filled with a bitmap pattern instead of a solid
        // colour.
        int[] colors = {0xFFFFFFFF, 0xFFFFD54F, 0, 0xFF0D47A1};
        for (int i = 0; i < 4; i++) {
            TextLayer layer = editor.photoViews[i];
            assertEquals(editor.viewSaveLayout, layer.getParent());
            assertEquals(texts[i], layer.text);
            // Only the first line is measured; in the first text it is the longer of the two
            // lines.
            String longest = texts[i].split("\n")[0];
            Rect bounds = new Rect();
            layer.paint.getTextBounds(longest, 0, longest.length(), bounds);
            float width = fit[2] * (rects[i][1] - rects[i][0]) / 100;
            assertEquals(width, bounds.width(), width * .03);
            if (colors[i] != 0) {
                assertEquals(colors[i], layer.paint.getColor());
                assertNull(layer.paint.getShader());
            } else {
                assertTrue(layer.paint.getShader() instanceof BitmapShader);
            }
        }
        // Style codes per layer: 7 is bold italic underlined, 2 italic, 5 bold underlined and 4
        // bold italic.
        assertStyles(editor, 7, 2, 5, 4);
        assertAligns(editor, 2, 3, 1, 2);
        // "Happy Eid" has a 20% transparent #004D40 box with radius 20 left and right of its text.
        TextLayer boxed = editor.photoViews[1];
        assertEquals(0xFF004D40, boxed.bgColor);
        assertEquals(204, boxed.bgAlpha);
        assertEquals(20, boxed.bgRadius);
        Bitmap drawn = Bitmap.createBitmap(boxed.getWidth(), boxed.getHeight(), Bitmap.Config.ARGB_8888);
        boxed.draw(new Canvas(drawn));
        // Samples 15 pixels left of the text origin and half a line down, a point inside the box's
        // left margin rather than on a glyph.
        int inBox = drawn.getPixel(boxed.posX - 15, boxed.posY + (int) boxed.paint.getFontSpacing() / 2);
        // Drawn on a transparent bitmap, the box pixel keeps alpha 204 and the green 0x4D of
        // #004D40, with a tolerance of 2 for blending.
        assertEquals(204, Color.alpha(inBox), 2);
        assertEquals(0x4D, Color.green(inBox), 2);
        // The two shapes at 10-30% x 10-25% and 70-90% x 10-25% of the fitted background.
        int found = 0;
        for (int i = 0; i < editor.viewSaveLayout.getChildCount(); i++) {
            View shape = editor.viewSaveLayout.getChildAt(i);
            // Shapes are the ImageViews in the save area other than the background and the collage
            // view; in child order, the first is expected at 10% and the second at 70%.
            if (shape instanceof ImageView && shape != editor.cardImageView && shape != editor.collageView) {
                int left = found++ == 0 ? 10 : 70;
                // Each position adds the fitted background's offset, because the save area can be
                // wider or taller than the background.
                assertEquals(fit[0] + fit[2] * left / 100, shape.getLeft(), 1.5);
                assertEquals(fit[1] + fit[3] * 10 / 100, shape.getTop(), 1.5);
                assertEquals(fit[2] * 20 / 100, shape.getWidth(), 1.5);
                assertEquals(fit[3] * 15 / 100, shape.getHeight(), 1.5);
                assertTrue(((ImageView) shape).getDrawable() instanceof BitmapDrawable);
            }
        }
        assertEquals(2, found);
    }

    @Test
    public void templateTextStylesAndAlignments() {
        Editor_Activity editor = start("templates/eid_template_1.json");
        AppFlow.waitFor(() -> editor.photoCount == 4);
        // This template covers the other codes: styles 1 bold, 6 italic underlined, 0 normal and 3
        // underlined, and alignments centre, left, right and centre.
        assertStyles(editor, 1, 6, 0, 3);
        assertAligns(editor, 2, 1, 3, 2);
    }

    @Test
    public void missingTemplateHidesSpinnerAndEditorStaysUsable() {
        // No file exists behind this link, so the load fails; the spinner must still go away and
        // no text layer is made.
        Editor_Activity editor = start("templates/missing.json");
        assertEquals(View.GONE, editor.loadingView.getVisibility());
        assertEquals(0, editor.photoCount);
        // Even with no template loaded, Text must open its panel in the fragment container and
        // help must show its dialog.
        editor.findViewById(R.id.text).performClick();
        AppFlow.idle();
        assertEquals(View.VISIBLE, editor.fragmentContainer.getVisibility());
        assertTrue(editor.textFragment.isAdded());
        editor.findViewById(R.id.btnhelp).performClick();
        AppFlow.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void saveWritesCardJpegWithoutBordersThenAlbumListsIt() throws Exception {
        // An image card with a sticker (selected, so bordered) from the Stickers panel.
        Editor_Activity editor = AppFlow.editor(false, 2);
        // The sticker list fills asynchronously; tapping an item adds the sticker and closes the
        // panel, which shows as the list leaving the view tree.
        editor.stickersButton.performClick();
        AppFlow.idle();
        ViewGroup stickers = editor.findViewById(R.id.sticker_recycle);
        AppFlow.waitFor(() -> AppFlow.items(stickers) > 0);
        AppFlow.tap(stickers.getChildAt(0));
        AppFlow.waitFor(() -> editor.findViewById(R.id.sticker_recycle) == null);
        saveAndCheck(editor, 1);
        // The second in which the first save ended, used by the wait before the second save.
        long second = System.currentTimeMillis() / 1000;
        // A template card with a tapped (so bordered) text layer.
        Editor_Activity template = AppFlow.editor(false, 1);
        AppFlow.waitFor(() -> template.photoCount == 4);
        TextLayer layer = template.photoViews[0];
        // Taps 20 pixels into the first layer's text, in the save area's coordinates, so the
        // editor selects layer 0 and draws its border.
        AppFlow.tap(template.viewSaveLayout, layer.posX + 20, layer.posY + 20);
        assertEquals(0, template.currentIndex);
        // File names hold seconds: the second save must come in a later second.
        AppFlow.waitFor(() -> System.currentTimeMillis() / 1000 > second);
        saveAndCheck(template, 2);
    }

    @Test
    public void shareSendsCapturedCardFromMediaStore() throws Exception {
        Editor_Activity editor = AppFlow.editor(false, 2);
        editor.shareButton.performClick();
        Intent send = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("This E-Card has been created by: \nlink.example/ecard", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("media", stream.getAuthority());
        // The expected image is the save area captured now and cropped to a 120 by 160 card; with
        // borderMin 0 the shared image may differ at no border pixel.
        Bitmap card = editor.cropBitmapToFit(editor.captureView(editor.viewSaveLayout), 120, 160);
        try (InputStream in = editor.getContentResolver().openInputStream(stream)) {
            assertLike(card, BitmapFactory.decodeStream(in), 0);
        }
    }

    @Test
    public void helpShowsEightRowsAndReadableCloseButton() {
        Editor_Activity editor = AppFlow.editor(false, 0);
        editor.helpButton.performClick();
        AppFlow.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        // The rows sit in the first child of the dialog's ScrollView, and each row's second child
        // holds a title above a description.
        ViewGroup rows = (ViewGroup) ((ViewGroup) find(root, android.widget.ScrollView.class)).getChildAt(0);
        assertEquals(8, rows.getChildCount());
        String[] titles = {"Save", "Share", "Back", "Card", "Stickers", "Gallery", "Text", "Album"};
        for (int i = 0; i < 8; i++) {
            ViewGroup texts = (ViewGroup) ((ViewGroup) rows.getChildAt(i)).getChildAt(1);
            assertEquals(titles[i], ((TextView) texts.getChildAt(0)).getText().toString());
            assertFalse(((TextView) texts.getChildAt(1)).getText().toString().isEmpty());
        }
        Button button = (Button) find(root, Button.class);
        assertEquals("Got it", button.getText().toString());
        int text = button.getCurrentTextColor(), back = ((ColorDrawable) button.getBackground()).getColor();
        // 4.5 is the usual minimum contrast ratio for normal text, from contrast() on the button's
        // text and background colours.
        assertTrue("button text must stand out", contrast(text, back) > 4.5);
        button.performClick();
        AppFlow.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cardAndBackReturnToSelectionAlbumOpensAlbum() {
        // Album starts the gallery, while Card and Back only finish the editor; Back must start
        // nothing at all.
        Editor_Activity editor = AppFlow.editor(false, 0);
        editor.albumButton.performClick();
        AppFlow.next(editor, gallery.class);
        editor.cardButton.performClick();
        assertTrue(editor.isFinishing());
        Editor_Activity other = AppFlow.editor(false, 0);
        other.backButton.performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void buttonsGoOnWhenTheAdFailsToShow() {
        Editor_Activity editor = AppFlow.editor(false, 0);
        // The replaced ad posts its show failure to the main looper, so idle() delivers it before
        // the gallery start is checked, and the editor must then drop the ad.
        editor.interstitialAd = AppFlow.adThatFailsToShow();
        editor.albumButton.performClick();
        AppFlow.idle();
        AppFlow.next(editor, gallery.class);
        assertNull(editor.interstitialAd);
    }

    @Test
    public void saveThatCannotWriteTellsTheUserAndStays() throws Exception {
        Editor_Activity editor = AppFlow.editor(false, 0);
        // A file where the album folder goes: the card cannot be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Eid Day").createNewFile());
        editor.saveButton.performClick();
        // The spinner hides again after the failed save, a toast reports it, and no gallery is
        // started.
        AppFlow.waitFor(() -> editor.loadingView.getVisibility() == View.GONE);
        assertEquals("Card could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void cropCutsLetterboxOfWideAndTallCard() {
        Editor_Activity editor = AppFlow.editor(false, 0);
        int w = editor.cardImageView.getWidth(), h = editor.cardImageView.getHeight();
        // card size, then the card area expected inside the view: left, top, width, height
        int[][] cases = {{200, 100, 0, (h - w / 2) / 2, w, w / 2}, {100, 300, (w - h / 3) / 2, 0, h / 3, h}};
        for (int[] c : cases) {
            Bitmap view = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(view);
            canvas.drawColor(Color.BLACK);
            Paint red = new Paint();
            red.setColor(Color.RED);
            canvas.drawRect(c[2], c[3], c[2] + c[4], c[3] + c[5], red);
            Bitmap cut = editor.cropBitmapToFit(view, c[0], c[1]);
            // One pixel of tolerance allows for rounding in the crop.
            assertEquals(c[4], cut.getWidth(), 1);
            assertEquals(c[5], cut.getHeight(), 1);
            // Points one pixel inside opposite corners must be red; any black letterbox left in
            // the crop would show there.
            for (int[] p : new int[][]{{1, 1}, {cut.getWidth() - 2, cut.getHeight() - 2}}) {
                assertEquals(Color.RED, cut.getPixel(p[0], p[1]));
            }
        }
    }

    /**
     * Opens the editor the way the selection screen would, with the link and category extras it
     * reads, then waits for its spinner to leave.
     */
    private static Editor_Activity start(String link) {
        android.app.Activity selection = AppFlow.selection();
        Intent intent = new Intent(selection, Editor_Activity.class).putExtra("JSONLINK", link).putExtra("CATEGORY", "GreetingCards");
        Editor_Activity editor = Robolectric.buildActivity(Editor_Activity.class, intent).setup().get();
        AppFlow.waitFor(() -> editor.loadingView.getVisibility() != View.VISIBLE);
        return editor;
    }

    /** Saves the card; checks the JPEG against the card as shown (minus selection borders) and the album. */
    private static void saveAndCheck(Editor_Activity editor, int saved) throws Exception {
        // Captured before saving, while the selection border still shows, so the JPEG is expected
        // to differ from it only at grey border pixels.
        Bitmap shown = editor.cropBitmapToFit(editor.captureView(editor.viewSaveLayout), editor.imageWidth, editor.imageHeight);
        editor.saveButton.performClick();
        // Save runs off the main thread, and the gallery start marks its end; peek leaves that
        // start in place for next() below.
        AppFlow.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        File dir = new File(Environment.getExternalStorageDirectory(), "Eid Day");
        File[] files = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        assertEquals(saved, files.length);
        // Of the first and last listed files, the newer one is this save; with one file both ends
        // are the same file.
        File file = files[0].lastModified() >= files[files.length - 1].lastModified() ? files[0] : files[files.length - 1];
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap jpeg = BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // A borderMin of 20 means at least 20 grey pixels of the on-screen border must be missing
        // from the saved file.
        assertTrue("selection border saved", assertLike(shown, jpeg, 20) > 0);
        // Saving only asks the media scanner to scan the file; mediaScan adds it to the media
        // store so the album's query finds it.
        AppFlow.mediaScan();
        gallery album = AppFlow.next(editor, gallery.class).get();
        assertEquals(saved, AppFlow.items(album.recyclerView));
        // The album must list the newest file first.
        assertEquals(file.getPath(), album.images.get(0).url);
    }

    /** Same size, nearly the same pixels except at grey border pixels of the first; returns how many of those differ. */
    private static int assertLike(Bitmap expected, Bitmap actual, int borderMin) {
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        int border = 0, other = 0;
        for (int y = 0; y < expected.getHeight(); y++) {
            for (int x = 0; x < expected.getWidth(); x++) {
                int e = expected.getPixel(x, y), a = actual.getPixel(x, y);
                // Pixels more than 60 apart in any channel differ; those where the expected pixel
                // is within 60 of grey count as border pixels.
                if (distance(e, a) > 60) {
                    if (distance(e, Color.GRAY) < 60) {
                        border++;
                    } else {
                        other++;
                    }
                }
            }
        }
        // Fewer than 1% of pixels may differ otherwise; for example, a 120 by 160 image allows up
        // to 191.
        assertTrue("pixels differ: " + other, other < expected.getWidth() * expected.getHeight() / 100);
        // With borderMin 0 no border pixel may differ; otherwise at least borderMin must.
        assertTrue("borders: " + border, border >= borderMin && (borderMin > 0 || border == 0));
        return border;
    }

    private static void assertSamePixels(Bitmap expected, Bitmap actual) {
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        // The actual bitmap is first copied to the expected bitmap's config, because sameAs also
        // compares configs.
        assertTrue(expected.sameAs(actual.copy(expected.getConfig(), false)));
    }

    private static int distance(int a, int b) {
        // The largest per-channel difference, ignoring alpha, in the range 0 to 255.
        return Math.max(Math.abs(Color.red(a) - Color.red(b)), Math.max(Math.abs(Color.green(a) - Color.green(b)), Math.abs(Color.blue(a) - Color.blue(b))));
    }

    private static double contrast(int a, int b) {
        // Relative luminance plus 0.05 on each side gives a ratio from 1 to 21.
        double la = Color.luminance(a) + .05, lb = Color.luminance(b) + .05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    private static void assertStyles(Editor_Activity editor, int... codes) {
        for (int i = 0; i < codes.length; i++) {
            TextLayer layer = editor.photoViews[i];
            // The font's own weight may add bold; the style asked for must be there.
            assertEquals("style " + codes[i], STYLE[codes[i]], layer.paint.getTypeface().getStyle() & STYLE[codes[i]]);
            // The layer's own bold and italic flags must match the requested style exactly.
            assertEquals("style " + codes[i], (STYLE[codes[i]] & Typeface.BOLD) != 0, layer.isBold);
            assertEquals("style " + codes[i], (STYLE[codes[i]] & Typeface.ITALIC) != 0, layer.isItalic);
            assertEquals("style " + codes[i], UNDERLINE[codes[i]], layer.paint.isUnderlineText());
        }
    }

    private static void assertAligns(Editor_Activity editor, int... codes) {
        for (int i = 0; i < codes.length; i++) {
            assertEquals(ALIGN[codes[i]], editor.photoViews[i].paint.getTextAlign());
        }
    }

    /** The background fitted into the save area: left, top, width, height. */
    private static float[] fit(Editor_Activity editor, Bitmap background) {
        float w = editor.viewSaveLayout.getWidth(), h = editor.viewSaveLayout.getHeight();
        // Fits inside the area and keeps the aspect ratio; for example, 24 by 32 in a 600 by 600
        // area gives fw = min(600, 450) = 450 and fh = min(600, 800) = 600, so the background
        // starts at left 75.
        float fw = Math.min(w, h * background.getWidth() / background.getHeight());
        float fh = Math.min(h, w * background.getHeight() / background.getWidth());
        return new float[]{(w - fw) / 2, (h - fh) / 2, fw, fh};
    }

    private static Bitmap shown(ImageView view) {
        // The view must hold a BitmapDrawable; anything else throws ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * A depth-first search in child order that returns the first view of the type, or null if
     * there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
