// Stand-in for AdMob's LoadAdError: why an ad did not load (this stand-in only reports no fill).
package d.j.b.a.a;

public class l extends a_2 {
    public static final int NO_FILL = 3;

    public l(int code, String message) {
        super(code, message);
    }
}
