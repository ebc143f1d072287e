package com.zenlenia.photoframes.eid2020.eidmubarakwishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.fragments.StickersFragment;

import d.m.a.a.f_2;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoStickerTest {

    private static final int PHOTO = Color.rgb(20, 200, 40);
    private static final int PINK = Color.rgb(216, 97, 106);
    private static final int FRAME = Color.rgb(216, 129, 54);

    @Test
    public void stickerTapAddsItAndClosesPanel() {
        Editor_Activity editor = AppFlow.editor(false, 0);
        ViewGroup list = openStickers(editor);
        AppFlow.tap(list.getChildAt(1));
        AppFlow.waitFor(() -> editor.fragmentContainer.getVisibility() == View.GONE);
        assertNull(editor.getFragmentManager().findFragmentByTag("sticker_fragment"));
        assertNear(PINK, centre(editor.stickerView));
    }

    @Test
    public void stickerPanelBackClosesIt() {
        Editor_Activity editor = AppFlow.editor(false, 0);
        ViewGroup panel = (ViewGroup) openStickers(editor).getParent();
        panel.findViewById(R.id.back).performClick();
        AppFlow.idle();
        assertNull(editor.getFragmentManager().findFragmentByTag("sticker_fragment"));
        assertEquals(0, editor.fragmentContainer.getChildCount());
    }

    @Test
    public void failedStickerDownloadAddsNothingAndPanelClosedMidDownloadIsLeft() throws Exception {
        Editor_Activity editor = AppFlow.editor(false, 0);
        ViewGroup list = openStickers(editor);
        StickersFragment panel = editor.stickerFragment;
        int before = centre(editor.stickerView);
        // A link the server does not have: the panel stays open for another pick.
        panel.adapter.items.set(1, "http://cards-host.example/stickers/missing.png");
        AppFlow.tap(list.getChildAt(1));
        AppFlow.waitFor(() -> !panel.progressDialog.isShowing());
        assertEquals(View.VISIBLE, editor.fragmentContainer.getVisibility());
        assertNotNull(editor.getFragmentManager().findFragmentByTag("sticker_fragment"));

        // Back (the dialog, then the panel) while a sticker downloads: held back until the panel is gone.
        CountDownLatch gate = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                gate.await(15, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        AppFlow.tap(list.getChildAt(0));
        panel.progressDialog.cancel();
        editor.onBackPressed();
        AppFlow.idle();
        assertNull(editor.getFragmentManager().findFragmentByTag("sticker_fragment"));
        gate.countDown();
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(15, TimeUnit.SECONDS));
        AppFlow.idle();
        assertEquals(before, centre(editor.stickerView));
    }

    @Test
    public void galleryPhotoBecomesStickerOnCard() {
        Editor_Activity editor = AppFlow.editor(false, 0);
        crop(editor, pick(editor, photo()));
        assertNull(editor.collageView.getDrawable());
        assertNear(PHOTO, centre(editor.stickerView));
    }

    @Test
    public void galleryPhotoShowsBehindFrameAndFollowsFingers() {
        Editor_Activity editor = AppFlow.editor(true, 0);
        crop(editor, pick(editor, photo()));
        ImageView collage = editor.collageView;
        assertEquals(400, collage.getDrawable().getIntrinsicWidth());
        assertEquals(300, collage.getDrawable().getIntrinsicHeight());
        ViewGroup parent = (ViewGroup) collage.getParent();
        assertTrue(parent.indexOfChild(collage) < parent.indexOfChild(editor.cardImageView));

        send(collage, MotionEvent.ACTION_DOWN, 50, 50);
        send(collage, MotionEvent.ACTION_MOVE, 80, 70);
        send(collage, MotionEvent.ACTION_UP, 80, 70);
        assertEquals(30, collage.getTranslationX(), 0.01);
        assertEquals(20, collage.getTranslationY(), 0.01);
        assertEquals(0, parent.indexOfChild(collage));

        pinch(collage, 100, 0, 200, 0);
        assertEquals(2, collage.getScaleX(), 0.001);
        assertEquals(2, collage.getScaleY(), 0.001);
        pinch(collage, 100, 0, 0, 100);
        assertEquals(90, collage.getRotation(), 0.01);
        assertEquals(2, collage.getScaleX(), 0.001);
    }

    @Test
    public void pinchScaleStaysWithinLimits() {
        ImageView collage = framePhoto();
        pinch(collage, 100, 0, 3000, 0);
        assertEquals(10, collage.getScaleX(), 0.001);
        pinch(collage, 100, 0, 1, 0);
        assertEquals(0.3f, collage.getScaleX(), 0.001);
        assertEquals(0.3f, collage.getScaleY(), 0.001);
    }

    @Test
    public void rotationWrapsIntoHalfTurn() {
        ImageView collage = framePhoto();
        turn(collage, 170);
        turn(collage, 20);
        assertEquals(-170, collage.getRotation(), 0.01);
        turn(collage, -30);
        assertEquals(160, collage.getRotation(), 0.01);
    }

    @Test
    public void cropRequestCarriesEditorOptions() {
        Editor_Activity editor = AppFlow.editor(false, 0);
        Uri photo = photo();
        Intent crop = pick(editor, photo);
        Bundle bundle = crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        assertEquals(photo, bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
        f_2 options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertEquals(editor.getString(R.string.importpicture), options.M.toString());
        assertEquals("Done", options.d0.toString());
        assertEquals(R.drawable.ic_crop_done, options.e0);
        assertEquals(editor.getColor(R.color.md_white_1000), options.N);
        assertEquals(CropImageView.j_2.RESIZE_INSIDE, options.T);
        assertEquals(400, options.R);
        assertEquals(400, options.S);
        assertEquals(CropImageView.c_2.RECTANGLE, options.j);
        assertEquals(CropImageView.d_2.ON, options.m);
    }

    @Test
    public void cancelledPickAndFailedCrop() {
        Editor_Activity editor = AppFlow.editor(false, 0);
        editor.galleryButton.performClick();
        ShadowActivity shadow = shadowOf(editor);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(request, Activity.RESULT_CANCELED, null);
        assertFalse(started(editor, CropImageActivity.class));

        Uri photo = photo();
        Intent crop = pick(editor, photo);
        editor.getContentResolver().delete(photo, null, null);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(204, shadowOf(cropper).getResultCode());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Faild to load"));
        assertNull(editor.collageView.getDrawable());
    }

    @Test
    public void savedCardHoldsStickerAndPhoto() {
        Editor_Activity editor = AppFlow.editor(true, 0);
        crop(editor, pick(editor, photo()));
        AppFlow.tap(openStickers(editor).getChildAt(1));
        AppFlow.waitFor(() -> editor.fragmentContainer.getVisibility() == View.GONE);
        editor.saveButton.performClick();
        File dir = new File(Environment.getExternalStorageDirectory(), "Eid Day");
        AppFlow.waitFor(() -> started(editor, gallery.class));
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        Bitmap card = BitmapFactory.decodeFile(saved[0].getPath());
        assertNear(PINK, card.getPixel(card.getWidth() / 2, card.getHeight() / 2));
        assertNear(PHOTO, card.getPixel(card.getWidth() / 2, card.getHeight() / 4));
        assertNear(FRAME, card.getPixel(8, card.getHeight() / 2));
    }

    private static ViewGroup openStickers(Editor_Activity editor) {
        editor.stickersButton.performClick();
        AppFlow.idle();
        assertEquals(View.VISIBLE, editor.fragmentContainer.getVisibility());
        assertNotNull(editor.getFragmentManager().findFragmentByTag("sticker_fragment"));
        ViewGroup list = editor.fragmentContainer.findViewById(R.id.sticker_recycle);
        AppFlow.waitFor(() -> AppFlow.items(list) == 3);
        return list;
    }

    /** Whether the editor has started an activity of this type since the last look. */
    private static boolean started(Activity from, Class<?> type) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    private static ImageView framePhoto() {
        Editor_Activity editor = AppFlow.editor(true, 0);
        crop(editor, pick(editor, photo()));
        return editor.collageView;
    }

    /** An image in the media store, as the platform's picker returns it. */
    private static Uri photo() {
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        return Uri.parse(MediaStore.Images.Media.insertImage(
                RuntimeEnvironment.getApplication().getContentResolver(), bitmap, "photo", null));
    }

    /** Gallery, then the picker's answer: returns the crop request the editor sends. */
    private static Intent pick(Editor_Activity editor, Uri photo) {
        editor.galleryButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.intent.getData());
        assertEquals(20, request.requestCode);
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(203, crop.requestCode);
        return crop.intent;
    }

    /** The crop screen: Done, and its result handed back to the editor. */
    private static void crop(Editor_Activity editor, Intent request) {
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, request).setup().get();
        done(cropper.getWindow().getDecorView()).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        AppFlow.idle();
    }

    private static Button done(View view) {
        if (view instanceof Button && "Done".contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = done(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Two fingers at (100, 100) and that plus (fromX, fromY); the second moves to (toX, toY) from the first; both lift. */
    private static void pinch(View view, float fromX, float fromY, float toX, float toY) {
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        send(view, MotionEvent.ACTION_DOWN, 100, 100);
        send(view, MotionEvent.ACTION_POINTER_DOWN | second, 100, 100, 100 + fromX, 100 + fromY);
        send(view, MotionEvent.ACTION_MOVE, 100, 100, 100 + toX, 100 + toY);
        send(view, MotionEvent.ACTION_POINTER_UP | second, 100, 100, 100 + toX, 100 + toY);
        send(view, MotionEvent.ACTION_UP, 100, 100);
    }

    private static void turn(View view, double degrees) {
        double r = Math.toRadians(degrees);
        pinch(view, 100, 0, (float) (100 * Math.cos(r)), (float) (100 * Math.sin(r)));
    }

    private static void send(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static int centre(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static void assertNear(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 16
                && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16);
    }
}
