// Stand-in for a popup action group: shows its items as rows in a PopupWindow anchored to a view.
package h.a.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class e_2 {
    // divider colour, text colour
    public int D = Color.LTGRAY, E = Color.BLACK;
    // dividers between rows
    public boolean o;
    public b_2 x;
    private final Context a;
    private final int b;
    private final List<a_2> items = new ArrayList<>();
    private int background = Color.WHITE;

    public e_2(Context context, int orientation) {
        a = context;
        b = orientation;
    }

    public void a(a_2... actionItems) {
        Collections.addAll(items, actionItems);
    }

    public void c(int colorRes) {
        background = a.getResources().getColor(colorRes);
    }

    public void d(int colorRes) {
        D = a.getResources().getColor(colorRes);
    }

    public void e(int colorRes) {
        E = a.getResources().getColor(colorRes);
    }

    public void f(View anchor) {
        LinearLayout list = new LinearLayout(a);
        list.setOrientation(b);
        final PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, a.getResources().getDisplayMetrics());
        for (final a_2 item : items) {
            if (o && list.getChildCount() > 0) {
                View divider = new View(a);
                divider.setBackgroundColor(D);
                list.addView(divider, b == LinearLayout.VERTICAL
                        ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView row = new TextView(a);
            row.setText(item.a);
            row.setTextColor(E);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            if (item.b != -1) {
                row.setCompoundDrawablesWithIntrinsicBounds(item.b, 0, 0, 0);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (x != null) {
                        x.a(item);
                    }
                    // Every click dismisses the popup in this stub, while the library keeps its
                    // popup open for an item marked sticky.
                    popup.dismiss();
                }
            });
            list.addView(row);
        }
        popup.setBackgroundDrawable(new ColorDrawable(background));
        // The popup always drops straight below the anchor in this stub with no arrow or
        // animation, while the library's popup picks above or below by the space around the anchor
        // and draws an arrow.
        popup.showAsDropDown(anchor);
    }

    public interface b_2 {
        void a(a_2 item);
    }
}
