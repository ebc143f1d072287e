// Stand-in for AdMob's AdError: an error code and its message.
package d.j.b.a.a;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        a = code;
        b = message;
    }
}
