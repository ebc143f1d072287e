// Stand-in for AdMob's AdSize: the anchored adaptive banner size (the banner never fills, so no size is used).
package d.j.b.a.a;

import android.content.Context;

public class f_2 {

    public static f_2 a(Context context, int widthDp) {
        return new f_2();
    }
}
