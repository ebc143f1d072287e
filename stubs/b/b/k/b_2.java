// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle: keeps the action bar's up indicator in step with a DrawerLayout.
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openRes;
    private final int closeRes;
    /** The up indicator shown while the drawer indicator is off. */
    public Drawable e;
    /** Whether the drawer indicator is enabled. */
    public boolean f = true;
    /** Click listener for a toolbar navigation button (none with an Activity). */
    public View.OnClickListener i;

    public b_2(Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openRes = openRes;
        this.closeRes = closeRes;
        e = themeUpIndicator();
    }

    private Drawable themeUpIndicator() {
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        Drawable d = a.getDrawable(0);
        a.recycle();
        return d;
    }

    /** Sets the action bar's up indicator and its description. */
    public void e(Drawable upDrawable, int contentDescRes) {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setHomeAsUpIndicator(upDrawable);
            bar.setHomeActionContentDescription(contentDescRes);
        }
    }

    /** Sets the up indicator from a drawable resource (0 = the theme's). */
    public void f(int resId) {
        e = resId != 0 ? activity.getDrawable(resId) : themeUpIndicator();
        if (!f) {
            e(e, 0);
        }
    }

    /** Syncs the indicator with the drawer's state. */
    public void h() {
        if (f) {
            e(e, drawerLayout.isDrawerOpen(Gravity.START) ? closeRes : openRes);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        h();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        h();
    }
}
