// Stand-in for androidx.viewpager.widget.ViewPager: shows the adapter's current page and keeps the pages beside it; a horizontal swipe turns pages.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ViewPager extends FrameLayout {
    // Pages this far from the current one stay instantiated, as with the real pager's default.
    private static final int OFFSCREEN_PAGE_LIMIT = 1;

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        // Pages already made are never rebuilt, unlike the real pager, which asks the adapter's
        // getItemPosition whether each one still stands.
        @Override
        public void onChanged() {
            // Pages keep their place; only an empty or out-of-range pager shows a page again.
            setCurrentItem(current);
        }
    };
    private final int touchSlop;
    private PagerAdapter adapter;
    private int current;
    // The instantiated pages by position.
    private final Map<Integer, Object> pages = new HashMap<>();
    private float downX, downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            for (Map.Entry<Integer, Object> page : pages.entrySet()) {
                adapter.destroyItem(this, page.getKey(), page.getValue());
            }
            pages.clear();
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.c() - 1));
        if (item == current && pages.containsKey(item)) {
            return;
        }
        current = item;
        populate();
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            l.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener l) {
        listeners.add(l);
    }

    public void removeOnPageChangeListener(OnPageChangeListener l) {
        listeners.remove(l);
    }

    // Destroys the pages that are out of range and instantiates the missing ones around the current page.
    private void populate() {
        int count = adapter.c();
        for (Iterator<Map.Entry<Integer, Object>> it = pages.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> page = it.next();
            if (Math.abs(page.getKey() - current) > OFFSCREEN_PAGE_LIMIT || page.getKey() >= count) {
                it.remove();
                adapter.destroyItem(this, page.getKey(), page.getValue());
            }
        }
        for (int i = Math.max(0, current - OFFSCREEN_PAGE_LIMIT); i <= Math.min(count - 1, current + OFFSCREEN_PAGE_LIMIT); i++) {
            if (!pages.containsKey(i)) {
                pages.put(i, adapter.instantiateItem(this, i));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            fit(getChildAt(i));
        }
    }

    // Only the child that belongs to the current page is visible.
    private void fit(View child) {
        Object shown = pages.get(current);
        // Pages swap instantly with the others hidden; the real pager lays pages side by side and
        // slides between them.
        child.setVisibility(shown != null && adapter.isViewFromObject(child, shown) ? VISIBLE : GONE);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (adapter != null) {
            fit(child);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            return dx > touchSlop && dx > 2 * Math.abs(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any release beyond the touch slop turns one page, and no page follows the finger; the
        // real pager drags the pages along and turns only past a distance or fling-speed
        // threshold.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop) {
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
        }
        return adapter != null;
    }
}
