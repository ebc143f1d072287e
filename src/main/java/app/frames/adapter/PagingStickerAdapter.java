/*
 * Shows sticker image URIs in SimpleDraweeViews and asks for more data as the user scrolls near
 * the end of a staggered grid. On each scroll event, the listener reads the total item count,
 * finds the last visible position in each span, and tests the first span's value against the total
 * minus threshold. When that test passes, it calls loadMoreListener and sets loading. loading is a
 * public flag, so it must be set back to false before another request can fire.
 */
package app.frames.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ads.callback.ActionListener;

import java.util.ArrayList;

public class PagingStickerAdapter extends RecyclerView.Adapter {

    public ArrayList<String> items = new ArrayList<>();
    public Context context;
    public ActionListener loadMoreListener;
    /**
     * Gate for load requests; while true, scrolling triggers no further onAction calls.
     */
    public boolean loading;
    /**
     * Number of trailing items below the last visible one at which more are requested.
     */
    public int threshold = 5;
    public int totalItemCount;
    public int lastPosition;


    public PagingStickerAdapter(Context context, RecyclerView recyclerView, final StaggeredGridLayoutManager layoutManager) {
        this.context = context;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


                totalItemCount = layoutManager.I();
                // Last visible item position of every span.
                int[] lastVisiblePositions = new int[layoutManager.mSpanCount];
                for (int spanIndex = 0; spanIndex < layoutManager.mSpanCount; spanIndex++) {
                    StaggeredGridLayoutManager.Span span = layoutManager.mSpans[spanIndex];
                    int from;
                    int to;
                    // A reversed layout scans the span's views from first to last; otherwise they
                    // are scanned from last to first. Either way the scan starts at the end
                    // holding the newest items.
                    if (layoutManager.mReverseLayout) {
                        to = span.mViews.size();
                        from = 0;
                    } else {
                        from = span.mViews.size() - 1;
                        to = -1;
                    }
                    lastVisiblePositions[spanIndex] = span.findOneVisibleChild(from, to, false, true, false);
                }

                // Only the first span's result drives the check below.
                lastPosition = lastVisiblePositions[0];

                // With threshold 5 and lastPosition 20, this fires once totalItemCount is 25
                // or less. It fires only while loading is false.
                if (!loading && (totalItemCount <= (lastPosition + threshold))) {
                    // loading is still set to true when no listener is attached.
                    if (loadMoreListener != null) {
                        loadMoreListener.onAction();
                    }
                    loading = true;
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        return (items == null ? 0 : items.size());
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position) == null ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sticker_item, parent, false);
        return new StickerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StickerViewHolder) {
            String path = items.get(position);
            ((StickerViewHolder) holder).imageView.setImageURI(path);
            ((StickerViewHolder) holder).imageView.getHierarchy().q(R.drawable.loading);
        }
    }


    public class StickerViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView imageView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

}
