// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a layout whose start/end gravity children are drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    /**
     * The real DrawerListener also reports slide offsets and drag state changes.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public List<DrawerListener> C;
    private DrawerListener listener;
    private boolean outsideTouch;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int side = side(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(GONE);
            // Touches on the drawer never fall through to the content under it.
            child.setClickable(true);
        }
    }

    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && side(child) == side) {
                return child;
            }
        }
        return null;
    }

    /** Opens the drawer on the given side (Gravity.START = 8388611). */
    public void s(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        }
        if (drawer.getVisibility() == VISIBLE) {
            return;
        }
        // The drawer appears at once above the content; the real layout slides it in behind a
        // dimming scrim and calls onDrawerOpened when it settles.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        if (C != null) {
            for (DrawerListener l : new ArrayList<>(C)) {
                l.onDrawerOpened(drawer);
            }
        }
    }

    /** Closes every open drawer; there are no half-open (peeking) drawers here. */
    public void c(boolean peekingOnly) {
        if (peekingOnly) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
                if (C != null) {
                    for (DrawerListener l : new ArrayList<>(C)) {
                        l.onDrawerClosed(child);
                    }
                }
            }
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void setDrawerListener(DrawerListener l) {
        if (C == null) {
            C = new ArrayList<>();
        }
        if (listener != null) {
            C.remove(listener);
        }
        listener = l;
        if (l != null && !C.contains(l)) {
            C.add(l);
        }
    }

    // A touch outside an open drawer closes it and goes no further.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Here the drawer closes on the down outside it, and no edge swipe opens one; the real
        // layout closes it when a tap is released and lets drawers be dragged.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            outsideTouch = false;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && child.getVisibility() == VISIBLE
                        && (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
                    outsideTouch = true;
                }
            }
            if (outsideTouch) {
                c(false);
            }
        }
        return outsideTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return outsideTouch || super.onTouchEvent(ev);
    }
}
