/*
 * Compares two references for equality, treating two nulls as equal.
 */
package app.multikey;

public final class EqualityUtils {

    private EqualityUtils() {
    }

    public static boolean nullSafeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
