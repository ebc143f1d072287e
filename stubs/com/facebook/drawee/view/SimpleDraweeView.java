// Stand-in for Fresco's SimpleDraweeView: an ImageView that loads a URL off the main thread, with a placeholder until then.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class SimpleDraweeView extends ImageView {
    private final Hierarchy hierarchy = new Hierarchy();
    private String uri;
    private boolean loaded;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Hierarchy getHierarchy() {
        return hierarchy;
    }

    public void setImageURI(final String uri) {
        this.uri = uri;
        loaded = false;
        hierarchy.showPlaceholder();
        if (uri == null) return;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(uri).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.w("SimpleDraweeView", "Could not load " + uri, e);
            }
            final Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                // A recycled view may have been given another URI meanwhile.
                if (result != null && uri.equals(this.uri)) {
                    loaded = true;
                    setImageBitmap(result);
                }
            });
        });
    }

    /** The drawee hierarchy: holds the placeholder shown until the image arrives. */
    public class Hierarchy {
        private int placeholder;

        public void q(int resId) {
            placeholder = resId;
            showPlaceholder();
        }

        void showPlaceholder() {
            if (loaded) return;
            if (placeholder != 0) setImageResource(placeholder);
            else setImageDrawable(null);
        }
    }
}
