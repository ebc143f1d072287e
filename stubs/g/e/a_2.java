// Stand-in for kotlin.text.Regex: a compiled pattern that splits text (java.util.regex).
package g.e;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class a_2 {
    private final Pattern pattern;

    public a_2(String regex) {
        pattern = Pattern.compile(regex);
    }

    /** Splits around matches, keeping empty parts; limit 0 = no limit, else at most limit parts. */
    public List<String> a(CharSequence input, int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
        return Arrays.asList(pattern.split(input, limit == 0 ? -1 : limit));
    }
}
