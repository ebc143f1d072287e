/*
 * Saves the edited frame as a JPEG and then decides what the user sees next. Editor_Activity
 * supplies the views, the bitmap helpers and the target size, while the interstitials held on
 * SelectionActivity.instance choose the route to the gallery. A loaded interstitialAd is shown;
 * otherwise an admobInterstitial, if present, is shown with a SaveAdCallback attached; with
 * neither, the gallery opens at once. The failed flag carries the result from doInBackground to
 * onPostExecute.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.SelectionActivity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.gallery;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * onPreExecute prepares the views on the UI thread, doInBackground captures and writes the JPEG,
 * and onPostExecute restores the views and moves on, or says that the card could not be saved.
 */
public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    public final Editor_Activity activity;
    public boolean failed;

    public SaveImageTask(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // This name uses a two-digit year and a 12-hour clock, while the written file gets its
        // own, differently formatted timestamp, so the two do not match.
        CharSequence timestamp = DateFormat.format("yyMMdd-hhmmss", new Date().getTime());
        activity.pendingImageName = "Eid Photo Frame-" + timestamp.toString();

        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadingView.setIndeterminate(true);

        StickerView stickerView = activity.stickerView;
        // H is set here and cleared in onPostExecute, so it stays set for the whole capture.
        stickerView.H = true;
        stickerView.invalidate();

        // Hides the border of every photo whose index is not in selectedIndices. With photoCount 3
        // and selectedIndices [1]: at i=0 currentPosition stays -1, at i=1 it becomes 1 and the
        // border stays, and at i=2 it is still 1, so photos 0 and 2 lose their borders.
        int currentPosition = -1;
        for (int i = 0; i < activity.photoCount; i++) {
            for (int j = 0; j < activity.selectedIndices.size(); j++) {
                if (activity.selectedIndices.get(j) == i)
                    currentPosition = i;
            }

            if (currentPosition != i) {
                activity.photoViews[i].showBorder = false;
                activity.photoViews[i].invalidate();
            }
        }
    }

    @Override
    public Void doInBackground(Void... params) {
        Bitmap bm = activity.captureView(activity.viewSaveLayout);
        bm  = activity.cropBitmapToFit(bm,activity.imageWidth,activity.imageHeight);
        CharSequence timestamp = DateFormat.format("yyyyMMdd-HHmmss", new Date().getTime());
        final File dirPath = new File((Environment.getExternalStorageDirectory() + "/Eid Day/"));
        // If the folder cannot be created, opening the stream below throws FileNotFoundException,
        // which is an IOException, and the save is marked failed.
        if (!dirPath.exists())
            dirPath.mkdir();
        String fileName = "Eid-IMG-" + timestamp.toString() + ".jpg";
        File file = new File(dirPath, File.separator + fileName);
        // An IOException marks the save as failed; onPostExecute then tells the user and stays.
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            // The stream is flushed and closed before the media scan starts, so the scan runs on
            // the finished file.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new MediaScanListener(this));
        } catch (IOException e) {
            e.printStackTrace();
            failed = true;
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

        activity.loadingView.setIndeterminate(false);
        activity.loadingView.setVisibility(View.GONE);

        StickerView stickerView = activity.stickerView;
        stickerView.H = false;
        stickerView.invalidate();

        // The views are restored before this check, so a failed save shows only the toast and
        // stays in the editor.
        if (failed) {
            Toast.makeText(activity, "Card could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        if (SelectionActivity.instance.interstitialAd.isAdLoaded()) {
            SelectionActivity.instance.interstitialAd.show();
        } else {
            d.j.b.a.a.x.a_2 admobInterstitial = SelectionActivity.instance.admobInterstitial;
            if (null == admobInterstitial) {
                Intent intent = new Intent(activity, gallery.class);
                activity.startActivity(intent);
            } else {
                // SaveAdCallback opens the gallery from its a and b hooks, so in this branch the
                // gallery is reached through the callback instead of directly.
                admobInterstitial.c(activity);
                SelectionActivity.instance.admobInterstitial.b(new SaveAdCallback(this));
            }
        }

    }
}
