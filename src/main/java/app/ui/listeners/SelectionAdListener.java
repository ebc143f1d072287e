/*
 * Interstitial listener for SelectionActivity where only dismissal does anything: it opens the
 * gallery screen. Load, click, impression, display and error events are only logged under
 * myfilters.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.SelectionActivity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.gallery;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class SelectionAdListener implements InterstitialAdListener {
    public final SelectionActivity activity;

    public SelectionAdListener(SelectionActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.i("myfilters", "onAdLoaded");

    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.i("myfilters", "onAdClicked");

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.i("myfilters", "onLoggingImpression");

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.i("myfilters", "onInterstitialDismissed");

        // Each dismissal starts a new gallery activity with the stored SelectionActivity as
        // context, while onError logs only the error code and starts nothing.
        Intent intent = new Intent(activity, gallery.class);
        activity.startActivity(intent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("myfilters", "onError" + adError.getErrorCode());

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.i("myfilters", "onInterstitialDisplayed");

    }


}
