// Stand-in for androidx.recyclerview.widget.GridLayoutManager: rows of spanCount columns, items taking the spans N gives them.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    /** How many spans each item takes (real: SpanSizeLookup); null means one each. */
    public c_2 N;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        mSpanCount = spanCount;
    }

    @Override
    int spanSize(int position) {
        return N == null ? 1 : N.f(position);
    }

    public abstract static class c_2 {
        /** The number of spans the item at a position takes. */
        public abstract int f(int position);
    }
}
