// Stand-in for AdMob's AdRequest and its builder.
package d.j.b.a.a;

public class e_2 {

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
