// Stand-in for Glide: loads a file path or URL off the main thread, centre-crops it and sets it on an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads a file path or URL on a background pool and posts the bitmap to the view, centre-cropped
 * to its padded size; unlike Glide, which caches and downsamples, this stub keeps no cache and
 * decodes each image at full size.
 */
public class Glide {
    // The latest request of each view (touched on the main thread only), so a recycled view keeps its newest image.
    private static final Map<ImageView, Request> TARGETS = new WeakHashMap<>();

    public static Glide with(Context context) {
        return new Glide();
    }

    public Request load(String model) {
        return new Request(model);
    }

    public static class Request {
        private final String model;
        private boolean centerCrop;
        private int placeholder;

        Request(String model) {
            this.model = model;
        }

        public Request centerCrop() {
            centerCrop = true;
            return this;
        }

        public Request placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public void into(final ImageView view) {
            if (placeholder != 0) view.setImageResource(placeholder);
            else view.setImageDrawable(null);
            TARGETS.put(view, this);
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                Bitmap bitmap = null;
                try (InputStream in = model.contains("://") ? new URL(model).openStream() : new FileInputStream(model)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    Log.w("Glide", "Could not load " + model, e);
                }
                final Bitmap result = bitmap;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (result == null || TARGETS.get(view) != this) return;
                    TARGETS.remove(view);
                    int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                    int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
                    view.setImageBitmap(centerCrop && width > 0 && height > 0
                            ? ThumbnailUtils.extractThumbnail(result, width, height) : result);
                });
            });
        }
    }
}
