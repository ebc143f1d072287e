/*
 * Ad event listener for Editor_Activity that only writes error-level logs under the tag admobAd. f
 * logs a load message, c logs the b field of the error it receives, and F and d do nothing.
 */
package app.ui.listeners;

import android.util.Log;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;

public class EditorAdListener extends d.j.b.a.a.c_2 {


    public final Editor_Activity activity;

    public EditorAdListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void F() {

    }

    @Override
    public void d() {

    }

    @Override
    public void f() {
        Log.e("admobAd", "onAdLoaded: ");

    }

    @Override
    public void c(d.j.b.a.a.l loadAdError) {

        Log.e("admobAd", "onAdFailedToLoad: " + loadAdError.b);

    }

}
