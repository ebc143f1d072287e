/*
 * Lists GalleryImage entries as a name caption over a Glide-loaded image that scales in from its
 * center. Tapping an image opens a DeleteImageDialog. Each bind copies the item's url, the context
 * and the position into the holder. The tap handler passes that holder and this adapter to the
 * dialog through the dialog's static fields, then shows it. The context must be a
 * FragmentActivity, because the tap handler casts it to get the support fragment manager.
 */
package app.frames.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.karumi.dexter.R;

import app.frame.gallery.DeleteImageDialog;
import app.model.GalleryImage;

import java.util.List;

public class WishesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<GalleryImage> items;
    /**
     * item and caption are shared across rows and hold only the values of the last bound row.
     */
    public GalleryImage item;
    public String caption;

    public WishesAdapter(List<GalleryImage> items, Context context) {
        Bundle savedInstanceState = new Bundle();
        this.items = items;
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(com.zenlenia.photoframes.eid2020.eidmubarakwishes.R.layout.item_view, parent, false);
        WishViewHolder hold = new WishViewHolder(v);
        // The holder is also stored as the item view's tag.
        v.setTag(hold);
        return hold;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        item = items.get(position);
        caption = item.name;
        // Captions over 25 characters are cut: a 30-character name shows its first 25 characters
        // followed by "..".
        if (caption.length() > 25) {
            ((WishViewHolder) holder).nameView.setText(caption.substring(0, 25) + "..");
        } else {
            ((WishViewHolder) holder).nameView.setText(caption);
        }
        ((WishViewHolder) holder).imageView.setImageResource(R.color.cardview_dark_background);
        ((WishViewHolder) holder).url = item.url;
        ((WishViewHolder) holder).context = context;
        ((WishViewHolder) holder).position = position;

        // The image is center-cropped, with the dark card color shown until Glide finishes
        // loading.
        Glide.with(context).load(item.url).centerCrop().placeholder(R.color.cardview_dark_background).into(((WishViewHolder) holder).imageView);
        // Scales from 0 to full size on both axes around the view's center over 1000 ms, and
        // restarts on every bind, so recycled rows animate again.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000);
        ((WishViewHolder) holder).imageView.startAnimation(anim);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type is used for every row.
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WishViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;
        public String url;
        public Context context;
        public Uri uri;
        /**
         * The adapter position at bind time; it is refreshed only when the row is bound again.
         */
        public int position;
        public WishesAdapter adapter = WishesAdapter.this;

        public WishViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(com.zenlenia.photoframes.eid2020.eidmubarakwishes.R.id.media_name);
            imageView = itemView.findViewById(com.zenlenia.photoframes.eid2020.eidmubarakwishes.R.id.media_img_bck);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();

                    // These static fields are set before the dialog is shown, so the dialog can
                    // reach the tapped holder and this adapter.
                    DeleteImageDialog.selectedItem = WishViewHolder.this;
                    DeleteImageDialog.adapter = WishesAdapter.this;
                    DeleteImageDialog dialog = new DeleteImageDialog();
                    Bundle args = new Bundle();
                    args.putString("Title", "Input Dialog");
                    dialog.setArguments(args);


                    dialog.show(fm, "contactfragment_horizental");


                    // Parses the url stored at bind time after the dialog has been shown; the
                    // result is kept in uri and logged.
                    uri = Uri.parse(url);
                    Log.d("myfilters", "URI IS : " + uri);


                }
            });
        }
    }

}
