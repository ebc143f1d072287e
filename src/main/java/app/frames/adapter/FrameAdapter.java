/*
 * Shows frame thumbnails whose drawable resource names come from the frames array, and passes a
 * tapped frame's name to the editor activity's applyFrameShape. Each holder keeps the item view's
 * Resources so that, at bind time, a name can be resolved to a drawable ID in the app's own
 * package. Picasso then loads that ID into the row's image, showing a gallery thumbnail while it
 * loads and an error icon if the load fails. The click listener is created on each bind and reads
 * the name from the array at the bound position.
 */
package app.frames.adapter;

import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Editor_Activity activity;
    public String[] frames;

    public FrameAdapter(Editor_Activity activity, String[] frames) {
        this.activity = activity;
        this.frames = frames;
        Log.d("myfilters", "TextBackground_Images_Adapter: Frames Size -> " + frames.length);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_items, parent, false);
        FrameViewHolder holder = new FrameViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // getIdentifier returns 0 when the package has no drawable with that name.
        int image = ((FrameViewHolder) holder).resources.getIdentifier(frames[position], "drawable", ((FrameViewHolder) holder).imageView.getContext().getPackageName());
        Log.d("myfilters", "onBindViewHolder: Frame Psoition -> " + frames[position]);
        Log.d("myfilters", "onBindViewHolder: Resource ID -> " + image);
        // The load result is not acted upon.
        Picasso.get().load(image).error(android.R.drawable.stat_notify_error).placeholder(android.R.drawable.gallery_thumb).into(((FrameViewHolder) holder).imageView, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
        Log.d("Frame Path: ", frames[position]);
        ((FrameViewHolder) holder).imageView.setTag(frames[position]);

        ((FrameViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("myfilters", "Click on cake");
                String path = (String) view.getTag();
                try {
                    // Uses the position captured when this row was bound. Any exception from
                    // applyFrameShape is printed and the tap otherwise has no effect.
                    activity.applyFrameShape(frames[position]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return frames.length;
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        /**
         * Kept so onBindViewHolder can resolve frame names without fetching Resources again.
         */
        public Resources resources;

        public FrameViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.drawbleimages);
            resources = itemView.getResources();
        }
    }
}
