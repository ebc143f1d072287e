/*
 * Builds the help dialog's content in code rather than from a layout: a padded vertical column
 * with the title, a scrollable list of item rows and a button at the bottom. newInstance only
 * stores the items. The text and colour fields are read when T builds the view, so they must be
 * set before then.
 */
package app.resources;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The help dialog: a title, one row per item (icon, title, text) and a button that closes it.
 */
public class HelpDialog extends b.o.d.l {
    public e.a.a.a.g.a_2[] items;
    public e.a.a.a.h.a_2 presentationOption = e.a.a.a.h.a_2.IF_NEEDED;
    public String titleText, buttonText;
    public int titleColor, itemTitleColor, backgroundColor, itemContentColor, buttonBackgroundColor;
    public String tag = "HelpDialog";

    public static HelpDialog newInstance(e.a.a.a.g.a_2... items) {
        HelpDialog dialog = new HelpDialog();
        dialog.items = items;
        return dialog;
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sizes given as plain ints here and below are raw pixels, not scaled by screen density.
        LinearLayout root = new LinearLayout(h());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);
        root.setPadding(32, 32, 32, 32);
        root.addView(text(titleText, titleColor, 22));
        LinearLayout rows = new LinearLayout(h());
        rows.setOrientation(LinearLayout.VERTICAL);
        // A null items array throws here, and an empty one leaves only the title and the button.
        for (e.a.a.a.g.a_2 item : items) {
            LinearLayout row = new LinearLayout(h());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, 16, 0, 16);
            ImageView icon = new ImageView(h());
            // item.c goes in as an image resource id, and item.a and item.b become the row's title
            // and body text.
            icon.setImageResource(item.c);
            row.addView(icon, new LinearLayout.LayoutParams(96, 96));
            LinearLayout texts = new LinearLayout(h());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(24, 0, 0, 0);
            texts.addView(text(item.a, itemTitleColor, 18));
            texts.addView(text(item.b, itemContentColor, 14));
            row.addView(texts);
            rows.addView(row);
        }
        ScrollView scroll = new ScrollView(h());
        scroll.addView(rows);
        // Zero height with weight 1 gives the list whatever space the title and button leave. A
        // long list then scrolls while the button stays on screen.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button button = new Button(h());
        button.setText(buttonText);
        // The button's text takes the dialog's background colour, drawn on buttonBackgroundColor.
        button.setTextColor(backgroundColor);
        button.setBackgroundColor(buttonBackgroundColor);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                D0(false, false);
            }
        });
        root.addView(button);
        return root;
    }

    /**
     * setTextSize(float) takes scaled pixels, so the 22, 18 and 14 follow the user's font scale.
     */
    private TextView text(String value, int color, int size) {
        TextView view = new TextView(h());
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(size);
        return view;
    }
}
