// Stand-in for Audience Network's AdView: a banner that never fills, so it stays empty.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("AdView", "No fill for banner " + placementId);
    }

    /** Nothing is ever loaded, so there is nothing to release. */
    public void destroy() {
    }
}
