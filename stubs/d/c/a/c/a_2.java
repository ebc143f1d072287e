// Stand-in for the LocalizationActivity library's default-language holder: the language used until the user picks one.
package d.c.a.c;

import java.util.Locale;

public class a_2 {
    /** The default language; English when unset. */
    public static Locale a;
}
