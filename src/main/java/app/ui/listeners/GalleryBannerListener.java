/*
 * Ad event listener for the gallery screen that behaves like the editor's. f logs a load message,
 * c logs the error's b field under admobAd, and F and d do nothing.
 */
package app.ui.listeners;

import android.util.Log;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.gallery;

public class GalleryBannerListener extends d.j.b.a.a.c_2 {
    public final gallery gallery;

    public GalleryBannerListener(gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void F()
    {

    }

    @Override
    public void d()
    {

    }

    @Override
    public void f()
    {
        Log.e("admobAd", "onAdLoaded: " );

    }

    @Override
    public void c(d.j.b.a.a.l loadAdError)
    {

        Log.e("admobAd", "onAdFailedToLoad: "+ loadAdError.b);

    }

}
