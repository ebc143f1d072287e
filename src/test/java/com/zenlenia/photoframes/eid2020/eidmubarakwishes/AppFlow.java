package com.zenlenia.photoframes.eid2020.eidmubarakwishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;
import com.squareup.picasso.PicassoProvider;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.LandingActivity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.SelectionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ui.dialogs.LanguageDialog;
import contentserver.ContentServer;

/** Test helper: runs the app the way a user does, from the launcher activity on. */
public final class AppFlow {

    public static final String[] STORAGE = {Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private AppFlow() {
    }

    /** The launcher activity as Android starts it, with the content server up, past its 6 s delay. */
    public static LandingActivity landing() {
        LandingActivity activity = launch();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        return activity;
    }

    /** The launcher activity as Android starts it, with the content server up, before its 6 s delay. */
    public static LandingActivity launch() {
        ContentServer.start();
        // Android creates the manifest's providers as the app starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(LandingActivity.class, launch).setup().get();
    }

    /** Landing, then Start with the storage permissions granted: the selection screen with its lists loaded. */
    public static SelectionActivity selection() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        LandingActivity landing = landing();
        landing.findViewById(R.id.btnStart).performClick();
        SelectionActivity selection = next(landing, SelectionActivity.class).get();
        waitFor(() -> items(selection.findViewById(R.id.greeting_recyclerView)) >= 4);
        return selection;
    }

    /** Selection, then a tap on the given greeting card (or, on the second tab, frame): the editor it starts. */
    public static Editor_Activity editor(boolean frame, int position) {
        SelectionActivity selection = selection();
        ViewGroup list = selection.findViewById(R.id.greeting_recyclerView);
        if (frame) {
            ((ViewGroup) selection.findViewById(R.id.tabs)).getChildAt(1).performClick();
            idle();
            list = selection.findViewById(R.id.picture_recyclerView);
            ViewGroup frames = list;
            waitFor(() -> items(frames) >= 2);
        }
        tap(list.getChildAt(position));
        Editor_Activity editor = next(selection, Editor_Activity.class).get();
        waitFor(() -> editor.loadingView.getVisibility() != View.VISIBLE);
        return editor;
    }

    /**
     * Plays Android's permission dialog for the request of the Dexter activity that {@code from}
     * started: every permission asked for is granted, or denied with "don't ask again" ticked or
     * not, and the answer goes back to the activity. Returns the permissions that were asked for.
     */
    public static String[] answerPermissions(Activity from, boolean grant, boolean dontAskAgain) {
        DexterActivity dexter = next(from, DexterActivity.class).get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // The system's own dialog that the request starts: its part is played here. Robolectric also
        // keeps each start as a start for a result; those two are taken off as well.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(dexter).getNextStartedActivity().getAction());
        while (shadowOf(dexter).getNextStartedActivityForResult() != null) {
        }
        Application app = RuntimeEnvironment.getApplication();
        int[] results = new int[request.requestedPermissions.length];
        for (String permission : request.requestedPermissions) {
            if (grant) {
                shadowOf(app).grantPermissions(permission);
            } else {
                shadowOf(app).denyPermissions(permission);
            }
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, !grant && !dontAskAgain);
        }
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        assertTrue(dexter.isFinishing());
        return request.requestedPermissions;
    }

    /** An AdMob interstitial that has loaded but fails to show: the failure goes to the show callback. */
    public static d.j.b.a.a.x.a_2 adThatFailsToShow() {
        return new d.j.b.a.a.x.a_2() {
            @Override
            public void b(d.j.b.a.a.k callback) {
                new Handler(Looper.getMainLooper()).post(() -> callback.b(new d.j.b.a.a.a_2(0, "The ad failed to show.")));
            }

            @Override
            public void c(Activity activity) {
            }
        };
    }

    /** Picks the named row in the language dialog that shows; returns the dialog. */
    public static Dialog chooseLanguage(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LanguageDialog);
        ViewGroup rows = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(name)) {
                rows.getChildAt(i).performClick();
            }
        }
        idle();
        return dialog;
    }

    /** Starts the activity that {@code from} asked for last, as Android would. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps a list item's view the way a finger does, so the list's touch listeners see it. */
    public static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** Taps a point given in the view's own coordinates. */
    public static void tap(View view, float viewX, float viewY) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float x = at[0] + viewX, y = at[1] + viewY;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The items a list shows: one child view each. */
    public static int items(View list) {
        return ((ViewGroup) list).getChildCount();
    }

    /**
     * Robolectric's MediaScannerConnection only records the paths it is asked to scan; this does
     * what Android's media scanner then does: each recorded file not yet in the media store is
     * added with its path, type and date taken (its last-modified time).
     */
    public static void mediaScan() {
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
            index(new File(path));
        }
    }

    /** Adds one file to the media store as the media scanner would (once). */
    public static void index(File file) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri files = MediaStore.Files.getContentUri("external");
        String path = file.getAbsolutePath();
        try (Cursor known = resolver.query(files, null, "_data = ?", new String[]{path}, null)) {
            if (!file.isFile() || known.getCount() > 0) {
                return;
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(path));
        Uri row = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Robolectric's provider names the file itself on insert; the scanner records the real path.
        values.clear();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, file.lastModified());
        resolver.update(row, values, null, null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network and image work runs on real threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
