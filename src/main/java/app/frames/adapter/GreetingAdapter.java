/*
 * Holds a growing list of image URI strings and shows each one in a SimpleDraweeView inflated from
 * greeting_item. addItems appends a batch and notifies only the inserted range, so existing rows
 * are not rebound. The constructor also attaches a ScrollListener to the given recycler view.
 */
package app.frames.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class GreetingAdapter extends RecyclerView.Adapter {

    public ArrayList<String> items = new ArrayList<>();
    public Context context;


    public GreetingAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        recyclerView.addOnScrollListener(new ScrollListener(this));
    }

    public void addItems(ArrayList<String> list) {
        // Old size is the first new index: with 10 items, adding 5 calls
        // notifyItemRangeInserted(10, 5).
        int start = items.size();
        // addAll returns false for an empty list, so nothing is notified then.
        if (items.addAll(list)) {

            int count = list.size();
            notifyItemRangeInserted(start, count);
        }
    }


    @Override
    public int getItemCount() {
        return (items == null ? 0 : items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries report type 1 and others type 0, but onCreateViewHolder inflates the same
        // layout for both.
        return (items.get(position) == null ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.greeting_item, parent, false);
        return new GreetingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GreetingViewHolder) {
            String path = items.get(position);
            ((GreetingViewHolder) holder).imageView.setImageURI(path);
            ((GreetingViewHolder) holder).imageView.getHierarchy().q(R.drawable.loading);
        }
    }


    public class GreetingViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView imageView;

        public GreetingViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

}
