/*
 * Builds the sticker picker: the view method lays out a staggered grid, shows a progress dialog
 * and queues a Volley request. The request's StickersListener fills the adapter and its
 * StickersErrorListener reports failure, and each of them dismisses the dialog. Tapping a grid
 * item starts a StickerImageLoader for that item's URL, which shows its own dialog and downloads
 * the bitmap off the main thread. On success it adds the bitmap to the Editor_Activity's sticker
 * view and hides the picker container. The adapter must exist before the request is queued,
 * because the listener writes into adapter.items.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.models.GreetingCardItem;
import app.frame.gallery.NetworkUtils;
import app.frame.gallery.RecyclerTouchListener;
import app.frames.adapter.PagingStickerAdapter;

import androidx.core.view.ViewCompat;
import b.o.d.m;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;
import com.xiaopo.flying.sticker.StickerView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import d.o.a.a.c_2;
import d.o.a.a.i_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StickersFragment extends m {
    public PagingStickerAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Filled by StickersListener with one GreetingCardItem per record in the response.
     */
    public List<GreetingCardItem> cards = new ArrayList();
    public ImageView backButton;
    public ProgressDialog progressDialog;

    @Override
    public View T(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.stickers_fragment, viewGroup, false);
        recyclerView = rootView.findViewById(R.id.sticker_recycle);
        backButton = rootView.findViewById(R.id.back);


        // The position indexes adapter.items, which holds the full URLs built by StickersListener,
        // so taps only find an item once the response has arrived.
        recyclerView.z.add(new RecyclerTouchListener(h(), new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("myfilters", "onItemClick: Click Position -> "+position);
                new StickerImageLoader().execute(new String[]{adapter.items.get(position)});
            }
        }));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Editor_Activity)h()).onBackPressed();
            }
        });
        // Large screens get five columns and other screens get four; both stack vertically.
        if (NetworkUtils.isLargeScreen(h())) {
            layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        }
        adapter = new PagingStickerAdapter(h(), recyclerView,layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        showProgress();
        // imageUrls starts empty and is filled by the listener; it is not read again here.
        ArrayList imageUrls = new ArrayList();
        StickersListener listener = new StickersListener(this, imageUrls);
        StickersErrorListener errorListener = new StickersErrorListener(this);

        JsonArrayRequest stickerrequest = new JsonArrayRequest("http://cards-host.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_Stickers/?all=yes", listener, errorListener);
        Volley.newRequestQueue(h()).add(stickerrequest);
        return rootView;
    }

    /**
     * Downloads one sticker bitmap in the background, then places it on the editor's sticker view
     * and closes the picker. A failed download places nothing.
     */
    public class StickerImageLoader extends AsyncTask {
        public StickerImageLoader() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            Bitmap bitmap = null;
            // Only the last URL's result is returned, since bitmap is reset on each pass; the tap
            // handler passes exactly one URL.
            for (String url : (String[]) params) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 1 decodes at full resolution.
                    options.inSampleSize = 1;
                    bitmap = null;
                    // Any exception from opening or decoding is printed and leaves bitmap null. If
                    // decoding succeeded but close throws, the decoded bitmap is kept.
                    try {
                        InputStream openUrlStream = NetworkUtils.openUrlStream(url);
                        bitmap = BitmapFactory.decodeStream(openUrlStream, null, options);
                        openUrlStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    bitmap = BitmapFactory.decodeResource(StickersFragment.this.z(), R.drawable.s3);
                }
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Object result) {
            Bitmap bitmap = (Bitmap) result;
            // The picker was closed during the download: there is no editor to add to.
            if (h() == null) {
                return;
            }
            // A failed download adds nothing and leaves the picker open.
            if (bitmap == null) {
                hideProgress();
                return;
            }
            BitmapDrawable bitmapDrawable = new BitmapDrawable(z(), bitmap);
            c_2 drawable = new c_2(bitmapDrawable, "");
            // stickerView is read through a cast to Editor_Activity, so this only works while the
            // fragment is hosted by that activity.
            StickerView stickerView = ((Editor_Activity)h()).stickerView;
            // add the sticker right away when the view is attached, otherwise once it is
            if (ViewCompat.isLaidOut(stickerView)) {
                stickerView.a(drawable, 1);
            } else {
                stickerView.post(new i_2(stickerView, drawable, 1));
            }
            ((Editor_Activity)h()).stickerView.setVisibility(View.VISIBLE);
            ((Editor_Activity)h()).stickerView.setVisibility(View.VISIBLE);
            ((Editor_Activity)h()).stickerView.invalidate();
                hideProgress();

            ((Editor_Activity)h()).fragmentContainer.setVisibility(View.GONE);
            h().y().X();
            super.onPostExecute(bitmap);
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the dialog is up before the
            // download starts.
            showProgress();
            super.onPreExecute();
        }
    }
    /**
     * Dismisses whichever dialog progressDialog currently refers to; showProgress must have run
     * first, since the field starts null.
     */
    public void hideProgress() {
        progressDialog.dismiss();
        Log.i("PDialog", "dismiss");
    }
    /**
     * Creates a new dialog on each call and stores it in progressDialog; the back button can
     * cancel it, but a touch outside it cannot.
     */
    public void showProgress() {
        progressDialog = new ProgressDialog(h());
        progressDialog.setTitle("");
        progressDialog.setMessage(D(R.string.loading));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);

        Log.i("PDialog", "running");
    }
}
