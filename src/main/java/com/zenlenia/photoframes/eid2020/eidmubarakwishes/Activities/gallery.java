/*
 * Lists the images saved under an "Eid Day" folder of external storage in a two-column grid.
 * onCreate sets up a fullscreen layout and back button, asks the media scanner to index that
 * folder, and adds an admob banner sized to the screen width. It then queries the media store for
 * files whose path contains "Eid Day/", ordered by datetaken descending, and turns each row into a
 * GalleryImage holding the path and file name. The collected list goes to WishesAdapter. If the
 * query fails, whatever was read, or an empty list, is shown.
 */
package com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;

import app.frame.gallery.FileInfo;
import app.frames.adapter.WishesAdapter;
import app.model.GalleryImage;
import app.ui.listeners.GalleryBannerListener;

import d.j.b.a.a.e_2;
import d.j.b.a.a.f_2;
import d.j.b.a.a.h_2;
import d.j.b.a.a.j_2;

import java.util.ArrayList;
import java.util.List;

public class gallery extends d.c.a.d.b_2 {

    public RecyclerView recyclerView;
    public List<GalleryImage> images;
    public WishesAdapter adapter;
    /**
     * Carries the cursor and the result list while onCreate runs the media-store query.
     */
    public FileInfo fileInfo;
    public FrameLayout adContainer;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        // Only defers to the default behaviour; the back button in the layout routes here too.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_gallery);

        backButton = findViewById(R.id.btnback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        try {
            // Scans the folder path itself with image/jpeg as the MIME type; the completion
            // callback only logs.
            MediaScannerConnection.scanFile(this, new String[]{Environment.getExternalStorageDirectory() + "/Eid Day/"}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    Log.d("Album",
                            "onClick:Album file:/" + Environment.getExternalStorageState()
                    );
                }
            });
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            // The same folder as the scan above.
            intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Eid Day/"));
            sendBroadcast(intent);
            Log.d("Album", "onClick: fragment called" + Environment.getExternalStorageState() + "/Eid Day/");
        } catch (Exception e) {
            // Any exception in the scan requests shows a toast, and onCreate carries on with the
            // banner and the list.
            Toast.makeText(this, "Card could not be saved", Toast.LENGTH_SHORT).show();
        }

        adContainer = findViewById(R.id.adView2);
        // admob banner
        j_2 adView = new h_2(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner1));
        adView.setAdListener(new GalleryBannerListener(gallery.this));
        adContainer.addView(adView);
        e_2 adRequest = new e_2(new e_2.a_2());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Width in dp is pixels divided by density, truncated. For example, 1080 px at density
        // 2.75 gives 392.7, which is cast to 392.
        f_2 adSize = f_2.a(gallery.this, (int) (outMetrics.widthPixels / outMetrics.density));
        adView.setAdSize(adSize);
        adView.a(adRequest);

        recyclerView = findViewById(R.id.recyclerViewGallery);
        // Starts as an empty list so it can stand in when the query fails before fileInfo.images
        // exists.
        images = new ArrayList<>();

        fileInfo = new FileInfo(gallery.this);
        Log.d("myfilters", "Enter in query byilder");
        // collects the saved images from the media store, newest first
        try {
            // The LIKE pattern %Eid Day/% matches the folder anywhere in the path, e.g.
            // /storage/emulated/0/Eid Day/card.jpg, and also files in its subfolders.
            fileInfo.cursor = fileInfo.context.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, "_data like ? ", new String[]{"%Eid Day/%"}, "datetaken DESC");
            // getColumnIndexOrThrow throws IllegalArgumentException if the _data column is absent,
            // which the catch below handles like any other failure.
            int dataColumn = fileInfo.cursor.getColumnIndexOrThrow("_data");
            fileInfo.images = new ArrayList<>();
            // Rows are read until moveToNext returns false. Any exception stops the reading; the
            // rows read so far are shown.
            while (fileInfo.cursor.moveToNext()) {
                GalleryImage image = new GalleryImage();
                String data = fileInfo.cursor.getString(dataColumn);
                Log.d("myfilters", "setDATA: Set Data -> " + data);
                image.url = data;
                Log.d("myfilters", "setCREATED: Set created time -> " + FileInfo.formatFileDate(fileInfo.cursor.getString(dataColumn)));
                String displayName = FileInfo.getFileName(fileInfo.cursor.getString(dataColumn));
                Log.d("myfilters", "setDISPLAY_NAME: Name -> " + displayName);
                image.name = displayName;
                fileInfo.images.add(image);
            }
        } catch (Exception e) {
            Log.e("myfilters", "Album query failed", e);
            // If query returned null, the call on the cursor throws before images is created, and
            // the empty list takes its place, so the adapter never gets null.
            if (fileInfo.images == null) {
                fileInfo.images = images;
            }
        } finally {
            // Closed whether the loop ends normally or by exception; the null check covers a query
            // that returned null or threw.
            if (fileInfo.cursor != null) {
                fileInfo.cursor.close();
            }
        }
        images = fileInfo.images;
        Log.d("myfilters", "Count:" + images.size());
        adapter = new WishesAdapter(images, gallery.this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(gallery.this, 2);
        gridLayoutManager.N = (new GridLayoutManager.c_2() {
            // every item takes a single span
            public int f(int p0) {
                // With 2 columns and 1 span each, images sit two per row. For example, 5 images
                // fill 3 rows, with the last row holding one.
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(adapter);
    }

}
