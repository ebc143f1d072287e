// Stand-in for AdMob's BaseAdView: a banner that never fills; a load reports no fill to its listener on the main looper.
package d.j.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class j_2 extends FrameLayout {
    private String adUnitId;
    private f_2 adSize;
    private c_2 listener;

    public j_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        final c_2 target = listener;
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.c(new l(l.NO_FILL, "No fill.")));
    }
}
