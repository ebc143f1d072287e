package app.frames.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener whose constructor and onScrolled both have empty bodies, so attaching it changes
 * nothing.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {

    public ScrollListener(final GreetingAdapter adapter) {


    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
