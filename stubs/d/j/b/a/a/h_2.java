// Stand-in for AdMob's AdView: the banner view (see j_2).
package d.j.b.a.a;

import android.content.Context;

public class h_2 extends j_2 {

    public h_2(Context context) {
        super(context);
    }
}
