// Stand-in for com.google.android.material.tabs.TabLayout: a row of text tabs with one selected, optionally tied to a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Lays tabs out as equal-width text views in a LinearLayout. Unlike Material's TabLayout, which is
 * a HorizontalScrollView, it never scrolls, and its 2dp accent indicator jumps to the selected tab
 * without the real one's sliding animation.
 */
public class TabLayout extends LinearLayout {
    /** Tab listener: a = reselected, b = unselected, c = selected. */
    public interface d_2 {
        void a(g_2 tab);

        void b(g_2 tab);

        void c(g_2 tab);
    }

    /** A tab; d is its position. */
    public static class g_2 {
        public int d = -1;
        TextView view;

        public g_2 a(CharSequence text) {
            view.setText(text);
            return this;
        }
    }

    public final ArrayList<g_2> j = new ArrayList<>();
    public final ArrayList<d_2> P = new ArrayList<>();
    private final Paint indicator = new Paint();
    private final int indicatorHeight;
    private g_2 selected;
    private ViewPager pager;
    private PagerAdapter adapter;
    private final ViewPager.OnPageChangeListener pageListener = position -> {
        if (position < j.size() && position != getSelectedTabPosition()) {
            select(j.get(position));
        }
    };
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fromPager();
        }
    };

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        indicator.setColor(a.getColor(0, 0xFF000000));
        a.recycle();
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
    }

    /** A new tab, not yet added. */
    public g_2 h() {
        g_2 tab = new g_2();
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        tab.view = new TextView(getContext());
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setPadding(pad, pad, pad, pad);
        tab.view.setAlpha(0.6f);
        tab.view.setOnClickListener(v -> select(tab));
        return tab;
    }

    /** Adds the tab at the end, selecting it when asked. */
    public void a(g_2 tab, boolean setSelected) {
        tab.d = j.size();
        j.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (setSelected) {
            select(tab);
        }
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.d : -1;
    }

    private void select(g_2 tab) {
        if (tab == selected) {
            for (d_2 l : new ArrayList<>(P)) {
                l.a(tab);
            }
        } else {
            if (selected != null) {
                for (d_2 l : new ArrayList<>(P)) {
                    l.b(selected);
                }
            }
            selected = tab;
            for (g_2 t : j) {
                t.view.setSelected(t == tab);
                t.view.setAlpha(t == tab ? 1f : 0.6f);
            }
            invalidate();
            for (d_2 l : new ArrayList<>(P)) {
                l.c(tab);
            }
        }
        if (pager != null) {
            pager.setCurrentItem(tab.d);
        }
    }

    /** One tab per adapter page, titled by the adapter; tabs and pages then follow each other. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
        }
        pager = viewPager;
        adapter = viewPager != null ? viewPager.getAdapter() : null;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        fromPager();
    }

    private void fromPager() {
        removeAllViews();
        j.clear();
        selected = null;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.c(); i++) {
            a(h().a(adapter.getPageTitle(i)), false);
        }
        if (pager.getCurrentItem() < j.size()) {
            select(j.get(pager.getCurrentItem()));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null) {
            canvas.drawRect(selected.view.getLeft(), getHeight() - indicatorHeight,
                    selected.view.getRight(), getHeight(), indicator);
        }
    }
}
