// Stand-in for kotlin.text.StringsKt: whether text is empty or only whitespace.
package g.e;

public class f_2 {
    public static boolean a(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }
}
