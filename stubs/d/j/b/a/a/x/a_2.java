// Stand-in for AdMob's InterstitialAd: never fills; a load reports no fill to the callback on the main looper.
package d.j.b.a.a.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.j.b.a.a.e_2;
import d.j.b.a.a.k;
import d.j.b.a.a.l;

public abstract class a_2 {

    public static void a(Context context, String adUnitId, e_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new l(l.NO_FILL, "No fill.")));
    }

    public abstract void b(k callback);

    public abstract void c(Activity activity);
}
