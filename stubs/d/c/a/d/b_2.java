// Stand-in for LocalizationActivity: an activity shown in the app language the user chose (kept in SharedPreferences).
package d.c.a.d;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

public class b_2 extends FragmentActivity {
    private static final String PREFS = "localization";
    private static final String KEY = "language";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Configuration config = new Configuration();
        config.setLocale(getSelectedLanguage());
        applyOverrideConfiguration(config);
    }

    /** The chosen app language, else the default language (d.c.a.c.a_2.a), else English. */
    public Locale getSelectedLanguage() {
        String code = getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY, null);
        if (code != null) {
            return new Locale(code);
        }
        return d.c.a.c.a_2.a != null ? d.c.a.c.a_2.a : Locale.ENGLISH;
    }

    /** Keeps the language code (e.g. "ar") as the app language and shows this activity in it again. */
    public void setLanguage(String code) {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(KEY, code).apply();
        recreate();
    }
}
