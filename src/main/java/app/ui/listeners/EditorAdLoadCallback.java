/*
 * Load result handler that keeps Editor_Activity's interstitialAd field in step with the latest
 * load. a logs the error's b field and sets the field to null, and b stores the delivered object
 * cast to d.j.b.a.a.x.a_2.
 */
package app.ui.listeners;

import android.util.Log;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;

public class EditorAdLoadCallback extends d.j.b.a.a.x.b_2 {
    public final Editor_Activity activity;

    public EditorAdLoadCallback(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.j.b.a.a.l adError) {
        // Handle the error
        Log.i("myfilters", adError.b);
        activity.interstitialAd = null;

    }

    @Override
    public void b(Object interstitialAd) {
        activity.interstitialAd = (d.j.b.a.a.x.a_2) interstitialAd;

        Log.i("myfilters", "onAdLoaded");

    }
}
