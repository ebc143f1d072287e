// Stand-in for a popup-group action item: a title and an icon (-1 for none).
package h.a.a;

public class a_2 {
    public final String a;
    public final int b;

    public a_2(int actionId, String title, int iconRes) {
        a = title;
        b = iconRes;
    }
}
