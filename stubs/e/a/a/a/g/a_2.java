// Stand-in for a help ("what's new") item: title, content and icon resource.
package e.a.a.a.g;

public class a_2 {
    public final String a;
    public final String b;
    public final int c;

    public a_2(String title, String content, int iconRes) {
        a = title;
        b = content;
        c = iconRes;
    }
}
