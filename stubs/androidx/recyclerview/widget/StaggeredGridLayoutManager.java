// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: mSpanCount lanes, each item going into the shortest lane.
package androidx.recyclerview.widget;

import android.view.View;

import java.util.ArrayList;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public final Span[] mSpans;
    public boolean mReverseLayout;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mSpanCount = spanCount;
        mOrientation = orientation;
        mSpans = new Span[spanCount];
        for (int i = 0; i < spanCount; i++) {
            mSpans[i] = new Span();
        }
    }

    /** One lane; mViews holds its item views from first to last. */
    public class Span {
        public final ArrayList<View> mViews = new ArrayList<>();

        /**
         * The adapter position of the first visible view met going from index {@code from} towards
         * {@code to} (exclusive), or -1.
         */
        public int findOneVisibleChild(int from, int to, boolean completelyVisible, boolean acceptCompletelyVisible, boolean acceptEndPointInclusion) {
            RecyclerView rv = mRecyclerView;
            boolean hor = mOrientation == 0;
            int lo = hor ? rv.getPaddingLeft() : rv.getPaddingTop();
            int hi = hor ? rv.getWidth() - rv.getPaddingRight() : rv.getHeight() - rv.getPaddingBottom();
            int step = to > from ? 1 : -1;
            for (int i = from; i != to; i += step) {
                View v = mViews.get(i);
                int start = hor ? v.getLeft() : v.getTop();
                int end = hor ? v.getRight() : v.getBottom();
                boolean inside = start >= lo && end <= hi;
                boolean touches = acceptEndPointInclusion ? start <= hi && end >= lo : start < hi && end > lo;
                if (touches && (completelyVisible ? inside : acceptCompletelyVisible || !inside)) {
                    return RecyclerView.J(v).f();
                }
            }
            return -1;
        }
    }
}
