// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: one item per row (vertical) or per column (horizontal).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    /** Sets the orientation: 0 horizontal, 1 vertical. */
    public void z1(int orientation) {
        mOrientation = orientation;
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }
}
