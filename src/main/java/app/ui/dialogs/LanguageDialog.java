/*
 * Shows one tappable row for each supported language. A tap passes that language's code to the
 * activity's setLanguage and then dismisses the dialog.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lets the user pick the language whose card lists are loaded; the choice is kept by the activity base.
 */
public class LanguageDialog extends Dialog {

    /**
     * CODES and NAMES are parallel: the loop runs over CODES and reads NAMES by the same index, so
     * both arrays must keep one length and one order.
     */
    public static final String[] CODES = {"en", "hi", "ar", "ur", "in", "my", "bn", "fr"};
    public static final String[] NAMES = {"English", "Hindi", "Arabic", "Urdu", "Indonesian", "Malay", "Bangla", "French"};

    public LanguageDialog(final d.c.a.d.b_2 activity) {
        super(activity);
        setTitle("Language");
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < CODES.length; i++) {
            // Copied into a final local so each click listener keeps its own row's code.
            final String code = CODES[i];
            TextView row = new TextView(activity);
            row.setText(NAMES[i]);
            row.setTextSize(20);
            row.setPadding(40, 24, 40, 24);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.setLanguage(code);
                    dismiss();
                }
            });
            list.addView(row);
        }
        setContentView(list);
    }
}
