// Stand-in for the cropper's activity: shows the source image; Done writes it, resized as the options ask, to the cache.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import d.m.a.a.d_2;
import d.m.a.a.f_2;

public class CropImageActivity extends Activity implements View.OnClickListener {
    private Uri source;
    private f_2 options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        if (bundle != null) {
            source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
            options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        }
        if (options == null) {
            options = new f_2();
        }
        if (options.M != null) {
            setTitle(options.M);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CropImageView image = new CropImageView(this);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText(options.d0 != null ? options.d0 : getText(android.R.string.ok));
        if (options.e0 != 0) {
            done.setCompoundDrawablesWithIntrinsicBounds(options.e0, 0, 0, 0);
        }
        done.setOnClickListener(this);
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        try {
            image.setImageBitmap(decode(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels));
        } catch (Exception e) {
            finishWith(204, null, e);
        }
    }

    // Decodes the source, sampled down by powers of two while it stays at least reqW x reqH (0: full size).
    private Bitmap decode(int reqW, int reqH) throws IOException {
        if (source == null) {
            throw new IOException("No source image");
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        if (o.outWidth <= 0 || o.outHeight <= 0) {
            throw new IOException("Failed to decode image: " + source);
        }
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (reqW > 0 && reqH > 0 && o.outWidth / (o.inSampleSize * 2) >= reqW
                && o.outHeight / (o.inSampleSize * 2) >= reqH) {
            o.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, o);
        }
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + source);
        }
        return bitmap;
    }

    /**
     * Done saves the whole source image with no crop window, resized only by the size mode and
     * size in the options, and always as a PNG at quality 100 in the cache directory; the
     * library's activity saves just the area the user selects.
     */
    @Override
    public void onClick(View v) {
        try {
            CropImageView.j_2 mode = options.T;
            int w = options.R, h = options.S;
            boolean sized = mode != CropImageView.j_2.NONE && w > 0 && h > 0;
            Bitmap bitmap = decode(sized ? w : 0, sized ? h : 0);
            if (sized && (mode == CropImageView.j_2.RESIZE_FIT || mode == CropImageView.j_2.RESIZE_EXACT
                    || mode == CropImageView.j_2.RESIZE_INSIDE && (bitmap.getWidth() > w || bitmap.getHeight() > h))) {
                float scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
                boolean exact = mode == CropImageView.j_2.RESIZE_EXACT;
                bitmap = Bitmap.createScaledBitmap(bitmap, exact ? w : Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        exact ? h : Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            File file = File.createTempFile("cropped", ".png", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Failed to write " + file);
                }
            }
            finishWith(RESULT_OK, Uri.fromFile(file), null);
        } catch (Exception e) {
            finishWith(204, null, e);
        }
    }

    private void finishWith(int resultCode, Uri uri, Exception error) {
        setResult(resultCode, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new d_2(uri, error)));
        finish();
    }
}
