// Stand-in for the colour picker dialog builder: an alert dialog whose content is the colour view c.
package d.h.a.k;

import android.content.Context;

import b.b.k.h_2;

public class c_2 {
    public final h_2.a_2 a;
    public final d.h.a.c_2 c;

    public c_2(Context context) {
        a = new h_2.a_2(context);
        c = new d.h.a.c_2(context);
        a.a.t = c;
    }

    public h_2 a() {
        return a.a();
    }
}
