// Stand-in for androidx.recyclerview.widget.RecyclerView: a scrolling grid/list with one view per adapter item, laid out in the layout manager's lanes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {

    /** Item touch listeners: each sees every touch and may take over the gesture. */
    public final ArrayList<p> z = new ArrayList<>();
    /** The item views, in adapter order. */
    public final ChildHelper n = new ChildHelper();

    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final int touchSlop;
    private Adapter adapter;
    LayoutManager layout;
    private int offset, content;
    private boolean changed, dragging;
    private float lastX, lastY;
    private p active;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The holder of an item view, or null if the view is not an item of a RecyclerView. */
    public static a0 J(View child) {
        ViewParent parent = child.getParent();
        return parent instanceof RecyclerView ? ((RecyclerView) parent).holders.get(((RecyclerView) parent).indexOfChild(child)) : null;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Only a hint for the real widget's layout passes; every change is laid out here anyway.
    }

    public void setLayoutManager(LayoutManager manager) {
        layout = manager;
        // A null manager fails here, and one already attached to another list is simply taken
        // over; the real widget accepts null and throws IllegalArgumentException for the latter.
        manager.mRecyclerView = this;
        requestLayout();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.a_5.views.remove(this);
        }
        adapter = newAdapter;
        offset = 0;
        if (adapter != null) {
            adapter.a_5.views.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        reload();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    void reload() {
        removeAllViews();
        holders.clear();
        inserted(0, itemCount());
    }

    /**
     * Every item gets its own view, created and bound at once and never recycled; the real widget
     * binds only the items in view and reuses holders as they scroll off.
     */
    void inserted(int start, int count) {
        for (int i = start; i < start + count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.mPosition = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(i, holder);
            addView(holder.itemView, i);
        }
        renumber(start + count);
    }

    void removed(int start, int count) {
        for (int i = 0; i < count && start < holders.size(); i++) {
            holders.remove(start);
            removeViewAt(start);
        }
        renumber(start);
    }

    void rebound(int start, int count) {
        for (int i = start; i < Math.min(start + count, holders.size()); i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
        changed = true;
        requestLayout();
    }

    private void renumber(int from) {
        for (int i = from; i < holders.size(); i++) {
            holders.get(i).mPosition = i;
        }
        changed = true;
        requestLayout();
    }

    boolean horizontal() {
        return layout != null && layout.mOrientation == 0;
    }

    private int mainSize() {
        return horizontal() ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean hor = horizontal();
        int crossSpec = hor ? heightSpec : widthSpec;
        int mainSpec = hor ? widthSpec : heightSpec;
        int crossPad = hor ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int mainPad = hor ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int lanes = layout == null ? 1 : Math.max(1, layout.mSpanCount);
        // Each lane gets an equal whole-pixel share and the remainder stays empty at the end; the
        // real GridLayoutManager spreads the leftover pixels over the lanes.
        int laneSize = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad) / lanes;
        int crossMode = MeasureSpec.getMode(crossSpec);
        StaggeredGridLayoutManager staggered = layout instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) layout : null;
        if (staggered != null) {
            for (StaggeredGridLayoutManager.Span span : staggered.mSpans) {
                span.mViews.clear();
            }
        }
        int[] ends = new int[lanes];
        int lane = 0, rowStart = 0, rowEnd = 0, crossEnd = 0;
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            View v = holder.itemView;
            MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
            int span = staggered != null || layout == null ? 1 : Math.max(1, Math.min(lanes, layout.spanSize(i)));
            int crossMargins = hor ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int mainMargins = hor ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int crossChild = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(laneSize * span, crossMode), crossMargins, hor ? lp.height : lp.width);
            int mainChild = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(mainSpec) - mainPad), MeasureSpec.UNSPECIFIED), mainMargins, hor ? lp.width : lp.height);
            v.measure(hor ? mainChild : crossChild, hor ? crossChild : mainChild);
            int length = (hor ? v.getMeasuredWidth() : v.getMeasuredHeight()) + mainMargins;
            int start;
            if (staggered != null) {
                lane = 0;
                for (int l = 1; l < lanes; l++) {
                    if (ends[l] < ends[lane]) {
                        lane = l;
                    }
                }
                start = ends[lane];
                ends[lane] += length;
                staggered.mSpans[lane].mViews.add(v);
            } else {
                if (lane + span > lanes) {
                    lane = 0;
                    rowStart = rowEnd;
                }
                start = rowStart;
                rowEnd = Math.max(rowEnd, start + length);
            }
            holder.main = start + (hor ? lp.leftMargin : lp.topMargin);
            holder.cross = lane * laneSize + (hor ? lp.topMargin : lp.leftMargin);
            crossEnd = Math.max(crossEnd, holder.cross + (hor ? v.getMeasuredHeight() + lp.bottomMargin : v.getMeasuredWidth() + lp.rightMargin));
            if (staggered == null) {
                lane += span;
            }
        }
        for (int end : ends) {
            rowEnd = Math.max(rowEnd, end);
        }
        content = rowEnd;
        int main = resolveSize(content + mainPad, mainSpec);
        int cross = crossMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(crossSpec) : resolveSize(crossEnd + crossPad, crossSpec);
        setMeasuredDimension(hor ? main : cross, hor ? cross : main);
    }

    @Override
    protected void onLayout(boolean layoutChanged, int l, int t, int r, int b) {
        boolean hor = horizontal();
        offset = Math.max(0, Math.min(offset, content - mainSize()));
        for (ViewHolder holder : holders) {
            View v = holder.itemView;
            int left = getPaddingLeft() + (hor ? holder.main - offset : holder.cross);
            int top = getPaddingTop() + (hor ? holder.cross : holder.main - offset);
            v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
        }
        if (changed) {
            changed = false;
            dispatchScrolled(0, 0);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        boolean hor = horizontal();
        // Scrolling stops dead at either end; the real widget shows an overscroll edge glow there.
        int moved = Math.max(0, Math.min(offset + (hor ? x : y), content - mainSize()));
        moved -= offset;
        if (moved == 0) {
            return;
        }
        offset += moved;
        for (int i = 0; i < getChildCount(); i++) {
            if (hor) {
                getChildAt(i).offsetLeftAndRight(-moved);
            } else {
                getChildAt(i).offsetTopAndBottom(-moved);
            }
        }
        invalidate();
        dispatchScrolled(hor ? moved : 0, hor ? 0 : moved);
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return toItemListeners(e, true) || drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!toItemListeners(e, false)) {
            drag(e);
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (p listener : new ArrayList<>(z)) {
            listener.c(disallow);
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    // The listener that took the gesture gets the rest of it; otherwise each listener sees the
    // event (a down only once, as onTouchEvent follows onInterceptTouchEvent for it).
    private boolean toItemListeners(MotionEvent e, boolean intercepting) {
        int action = e.getActionMasked();
        if (active != null) {
            active.b(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                active = null;
            }
            return true;
        }
        if (!intercepting && action == MotionEvent.ACTION_DOWN) {
            return false;
        }
        for (p listener : new ArrayList<>(z)) {
            if (listener.a(this, e)) {
                active = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? null : listener;
                dragging = false;
                return true;
            }
        }
        return false;
    }

    private boolean drag(MotionEvent e) {
        boolean hor = horizontal();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (lastX - e.getX());
                int dy = (int) (lastY - e.getY());
                // The first scroll step here includes the slop distance, which the real widget
                // subtracts before scrolling.
                if (!dragging && Math.abs(hor ? dx : dy) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    scrollBy(dx, dy);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                break;
            // Lifting the finger stops the scroll at once; the real widget flings on with the
            // release velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp) : new MarginLayoutParams(lp);
    }

    /** Access to the item views (real: ChildHelper). */
    public class ChildHelper {
        /** The number of item views. */
        public int e() {
            // Counts every item, since each has a view here; the real ChildHelper counts only the
            // views laid out on screen, skipping hidden ones.
            return getChildCount();
        }

        /** The item view at an index. */
        public View d(int index) {
            return getChildAt(index);
        }
    }

    /** Decides the lanes (span count), direction and span sizes of the items. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        public int mSpanCount = 1;
        int mOrientation = 1;

        int spanSize(int position) {
            return 1;
        }

        /** The number of items in the adapter of the attached RecyclerView. */
        public int I() {
            return mRecyclerView == null ? 0 : mRecyclerView.itemCount();
        }
    }

    /** The item holder as RecyclerView hands it out (real: the shrunk ViewHolder). */
    public abstract static class a0 {
        public final View itemView;
        int mPosition = -1;
        int main, cross;

        public a0(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position of the item this holder shows. */
        public final int f() {
            return mPosition;
        }
    }

    public abstract static class ViewHolder extends a0 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** The views showing this adapter, told of each data change. */
        public final AdapterDataObservable a_5 = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            a_5.d(positionStart, itemCount);
        }
    }

    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        /** All data changed. */
        public void b() {
            for (RecyclerView v : new ArrayList<>(views)) {
                // Drops and recreates every holder; the real widget marks its holders invalid and
                // rebinds them, reusing them through its pool where it can.
                v.reload();
            }
        }

        /** Items changed in place. */
        public void c(int positionStart, int itemCount) {
            for (RecyclerView v : new ArrayList<>(views)) {
                v.rebound(positionStart, itemCount);
            }
        }

        /** Items were inserted. */
        public void d(int positionStart, int itemCount) {
            for (RecyclerView v : new ArrayList<>(views)) {
                v.inserted(positionStart, itemCount);
            }
        }

        /** Items were removed. */
        public void e(int positionStart, int itemCount) {
            for (RecyclerView v : new ArrayList<>(views)) {
                v.removed(positionStart, itemCount);
            }
        }
    }

    /** Item touch listener (real: OnItemTouchListener). */
    public interface p {
        /** Sees a touch before the items do; true takes the rest of the gesture. */
        boolean a(RecyclerView rv, MotionEvent e);

        /** Gets the rest of a gesture taken by a(). */
        void b(RecyclerView rv, MotionEvent e);

        /** A child asked its parents not to intercept touches. */
        void c(boolean disallowIntercept);
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
