/*
 * Robolectric tests for the album screen: saved cards are listed newest first in two columns with
 * long names shortened, and an empty album shows no rows. Tapping a card opens a dialog whose
 * share, close and delete buttons are checked. Cards come from the editor's Save or are written
 * straight into the Eid Day folder on external storage, while the AppFlow helpers drive the
 * activities and wait for background work. Native graphics mode gives decoded bitmaps real pixels,
 * which the colour check depends on. FileInfo's name and date helpers are tested on their own.
 */
package com.zenlenia.photoframes.eid2020.eidmubarakwishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.SelectionActivity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.frame.gallery.FileInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Eid Day");

    @Test
    public void listsSavedCardsNewestFirstInTwoColumns() {
        gallery album = saveTwoCards();
        File[] files = dir.listFiles();
        // The newest file is picked by modification time, not by name, and must be the first entry
        // of the album's list.
        File newest = files[0].lastModified() > files[1].lastModified() ? files[0] : files[1];
        assertEquals(newest.getPath(), album.images.get(0).url);
        View first = album.recyclerView.getChildAt(0), second = album.recyclerView.getChildAt(1);
        // Equal tops, plus a second item starting at half the list width within 8 pixels, show a
        // two-column grid.
        assertEquals(first.getTop(), second.getTop());
        assertEquals(album.recyclerView.getWidth() / 2, second.getLeft(), 8);
        // Names are cut to their first 25 characters plus two dots.
        assertEquals(newest.getName().substring(0, 25) + "..", name(first));
        ImageView image = first.findViewById(R.id.media_img_bck);
        AppFlow.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap(), card = BitmapFactory.decodeFile(newest.getPath());
        int expected = card.getPixel(card.getWidth() / 2, card.getHeight() / 2), actual = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Shifts 0, 8 and 16 compare the blue, green and red bytes of the centre pixel within 12
        // levels; alpha is not compared.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(expected >> shift & 0xff, actual >> shift & 0xff, 12);
        }
    }

    @Test
    public void drawerAlbumWithNoSavedCardIsEmpty() {
        // With no card saved, the album opens from the selection screen's album button and lists
        // nothing.
        SelectionActivity selection = AppFlow.selection();
        selection.albumButton.performClick();
        gallery album = AppFlow.next(selection, gallery.class).get();
        assertEquals(0, AppFlow.items(album.recyclerView));
    }

    @Test
    public void tapOpensPictureThenDeleteShareAndClose() throws Exception {
        gallery album = saveTwoCards();
        String url = album.images.get(1).url;
        Dialog dialog = open(album, 1);
        ImageView picture = dialog.findViewById(R.id.delete_img);
        assertNotNull("no picture", picture.getDrawable());
        // The picture keeps the saved file's full pixel width.
        assertEquals(BitmapFactory.decodeFile(url).getWidth(), picture.getDrawable().getIntrinsicWidth());
        dialog.findViewById(R.id.btnshareimage).performClick();
        Intent send = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = album.getContentResolver().openInputStream(stream)) {
            // The shared stream decodes to an image exactly as wide as the dialog's viewDialogue
            // view.
            assertEquals(dialog.findViewById(R.id.viewDialogue).getWidth(), BitmapFactory.decodeStream(in).getWidth());
        }
        // Closing the dialog keeps both files and both rows.
        dialog.findViewById(R.id.__btnbackid_).performClick();
        AppFlow.idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, AppFlow.items(album.recyclerView));
        dialog = open(album, 1);
        // Delete removes the file and its row, leaves the other card first, and sends exactly one
        // file-scan broadcast.
        dialog.findViewById(R.id.btndelete).performClick();
        AppFlow.idle();
        assertFalse(dialog.isShowing());
        assertFalse(new File(url).exists());
        assertEquals(1, AppFlow.items(album.recyclerView));
        assertFalse(url.equals(album.images.get(0).url));
        assertEquals(1, fileScans());
    }

    @Test
    public void namesLongerThan25AreCutAndMissingFileDeleteDropsRow() throws Exception {
        // exact is 25 characters (21 plus ".jpg") and stays whole. longer is 26 characters and
        // becomes its first 25 plus "..".
        String exact = "a".repeat(21) + ".jpg", longer = "b".repeat(22) + ".jpg";
        for (String name : new String[]{exact, longer}) {
            File file = new File(dir, name);
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            AppFlow.index(file);
        }
        SelectionActivity selection = AppFlow.selection();
        selection.albumButton.performClick();
        gallery album = AppFlow.next(selection, gallery.class).get();
        assertEquals(2, AppFlow.items(album.recyclerView));
        String a = name(album.recyclerView.getChildAt(0)), b = name(album.recyclerView.getChildAt(1));
        // The check accepts the two rows in either order.
        assertTrue(a + " / " + b, a.equals(exact) ? b.equals(longer.substring(0, 25) + "..") : a.equals(longer.substring(0, 25) + "..") && b.equals(exact));
        // The file is removed outside the app first. Delete still drops the row but sends no scan
        // broadcast.
        new File(album.images.get(0).url).delete();
        open(album, 0).findViewById(R.id.btndelete).performClick();
        AppFlow.idle();
        assertEquals(1, AppFlow.items(album.recyclerView));
        assertEquals(0, fileScans());
    }

    @Test
    public void fileInfoNameAndDate() throws Exception {
        // getFileName drops any directory and any query after "?". Null and empty input give an
        // empty name, and a name that is only a query comes back unchanged.
        assertEquals("pic.jpg", FileInfo.getFileName("/dir/pic.jpg?v=2"));
        assertEquals("pic.jpg", FileInfo.getFileName("pic.jpg"));
        assertEquals("", FileInfo.getFileName(null));
        assertEquals("", FileInfo.getFileName(""));
        assertEquals("?v=2", FileInfo.getFileName("?v=2"));
        File file = File.createTempFile("card", ".jpg");
        file.setLastModified(1_600_000_000_000L);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm dd-MM-yyyy");
        assertEquals(format.format(new Date(1_600_000_000_000L)), FileInfo.formatFileDate(file.getPath()));
        // A missing file reports a modification time of 0, so the epoch itself is formatted.
        assertEquals(format.format(new Date(0)), FileInfo.formatFileDate(file.getPath() + ".missing"));
        file.delete();
    }

    /** Saves the image card twice through the editor's Save (a second apart, as names hold seconds) and opens the album. */
    private gallery saveTwoCards() {
        Editor_Activity editor = AppFlow.editor(false, 2);
        editor.saveButton.performClick();
        AppFlow.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        // Consumes the first started activity so the next peek waits for the one the second save
        // starts.
        shadowOf(editor).getNextStartedActivity();
        long second = System.currentTimeMillis() / 1000;
        AppFlow.waitFor(() -> System.currentTimeMillis() / 1000 > second);
        editor.saveButton.performClick();
        AppFlow.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(2, dir.listFiles().length);
        AppFlow.mediaScan();
        gallery album = AppFlow.next(editor, gallery.class).get();
        assertEquals(2, AppFlow.items(album.recyclerView));
        return album;
    }

    /**
     * Taps the image of the row at position, lets pending work run, and returns the newest dialog
     * after checking that it is showing.
     */
    private static Dialog open(gallery album, int position) {
        album.recyclerView.getChildAt(position).findViewById(R.id.media_img_bck).performClick();
        AppFlow.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Scan requests for a deleted file (file: URI) the app broadcast. */
    private static long fileScans() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && "file".equals(i.getData().getScheme())
                        && i.getData().getPath().endsWith(".jpg")).count();
    }

    /**
     * Reads the text shown in a row's name view.
     */
    private static String name(View item) {
        return ((TextView) item.findViewById(R.id.media_name)).getText().toString();
    }
}
