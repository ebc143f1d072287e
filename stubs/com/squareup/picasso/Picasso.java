// Stand-in for Picasso: decodes a drawable resource off the main thread and sets it on an ImageView.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

public class Picasso {
    private static final Picasso INSTANCE = new Picasso();
    // The latest request of each view (touched on the main thread only).
    private static final Map<ImageView, Request> TARGETS = new WeakHashMap<>();

    public static Picasso get() {
        return INSTANCE;
    }

    public Request load(int resId) {
        return new Request(resId);
    }

    public static class Request {
        private final int resId;
        private int error;
        private int placeholder;

        Request(int resId) {
            this.resId = resId;
        }

        public Request error(int resId) {
            error = resId;
            return this;
        }

        public Request placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public void into(final ImageView view, final Callback callback) {
            if (placeholder != 0) view.setImageResource(placeholder);
            TARGETS.put(view, this);
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                Bitmap bitmap = null;
                Exception failure = null;
                try {
                    bitmap = BitmapFactory.decodeResource(view.getResources(), resId);
                    if (bitmap == null) failure = new IOException("Cannot decode resource " + resId);
                } catch (Exception e) {
                    failure = e;
                }
                final Bitmap result = bitmap;
                final Exception problem = failure;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (TARGETS.get(view) != this) return;
                    TARGETS.remove(view);
                    if (result != null) {
                        view.setImageBitmap(result);
                        if (callback != null) callback.onSuccess();
                    } else {
                        if (error != 0) view.setImageResource(error);
                        if (callback != null) callback.onError(problem);
                    }
                });
            });
        }
    }
}
