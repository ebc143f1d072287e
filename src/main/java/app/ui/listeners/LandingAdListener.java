/*
 * Interstitial listener for LandingActivity whose only real work happens on dismissal; the other
 * callbacks just log under myfilters. The activity's adShown flag picks the path: when it is set,
 * dismissal continues into the permission request, and otherwise it runs whatever Action the
 * CallbackHolder singleton holds.
 */
package app.ui.listeners;

import android.util.Log;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.LandingActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.callbacks.Action;
import app.callbacks.CallbackHolder;

public class LandingAdListener implements InterstitialAdListener {
    public final LandingActivity activity;

    public LandingAdListener(LandingActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.i("myfilters", "onInterstitialDisplayed");

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.i("myfilters", "onInterstitialDismissed");
        // adShown is cleared after requestPermissions, so only the first dismissal after it is set
        // takes this branch. permissionChecked is static, so it is set for the class rather than
        // this activity.
        if (activity.adShown) {

            LandingActivity.permissionChecked = true;
            activity.requestPermissions();
            activity.adShown = false;
        } else {

            // The held action may be null, in which case dismissal does nothing more than log.
            Action action = CallbackHolder.getInstance().action;
            if (action != null)
                action.run();

        }
        Log.i("myfilters", "onInterstitialDismissed");

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("myfilters", "onError" + adError.getErrorCode());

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
}
