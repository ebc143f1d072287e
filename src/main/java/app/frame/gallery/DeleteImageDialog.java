/*
 * Shows one gallery image in a full-window dialog, taking it from the static selectedItem, which
 * must be set before the view is set up because its uri is read there. The delete button removes
 * the backing file and then edits the adapter list only when the file is really gone. The share
 * button draws cardLayout to a bitmap, stores it in the MediaStore image collection and passes an
 * ACTION_SEND intent with that URI to B0.
 */
package app.frame.gallery;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.frames.adapter.WishesAdapter;

import b.o.d.l;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class DeleteImageDialog extends l {

    /**
     * Static and set by the caller. The list is edited through selectedItem's own adapter, while
     * b() is called on this field.
     */
    public static WishesAdapter adapter;
    public static WishesAdapter.WishViewHolder selectedItem;

    public Button deleteButton;
    public Button shareButton;
    public ImageView closeButton;
    public ImageView imageView;
    public LinearLayout cardLayout;

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle onSavedInstance) {
        View view = inflater.inflate(R.layout.dialog_delete_image, container, false);
        // Window features must be requested before the window gets its content, so this has to
        // happen here, while the view is built.
        q0.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }


    @Override
    public void g0() {
        super.g0();
        Dialog dialog = q0;
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT for both sides makes the dialog window fill the screen rather than wrap
            // its layout.
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Inserts bmp into MediaStore with a title of IMG_ followed by the current epoch milliseconds,
     * and parses the returned string as a URI. insertImage returns null when it cannot store the
     * image, and Uri.parse then throws, which the share handler's catch absorbs.
     */
    public Uri saveBitmap(Context context, Bitmap bmp) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, "" + "IMG_" + System.currentTimeMillis(), null));

    }


    @Override
    public void i0(View view, Bundle savedInstanceState) {
        closeButton = view.findViewById(R.id.__btnbackid_);
        imageView = view.findViewById(R.id.delete_img);
        deleteButton = view.findViewById(R.id.btndelete);
        shareButton = view.findViewById(R.id.btnshareimage);
        cardLayout = view.findViewById(R.id.viewDialogue);

        imageView.setImageURI(selectedItem.uri);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                D0(false, false);
            }
        });


        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The file is removed first. Once it is gone, the item is dropped from the list at
                // its stored position, before the a_5 calls receive that position and the new list
                // size.
                deleteFile(selectedItem.url);
                D0(false, false);
                // A file that could not be removed keeps its row.
                if (new File(selectedItem.url).exists()) {
                    return;
                }
                Log.d("myfilters", "position is :" + selectedItem.position);
                // With an int argument, the entry at that index is removed, so position must still
                // match the row shown.
                selectedItem.adapter.items.remove(selectedItem.position);
                selectedItem.adapter.a_5.e(selectedItem.position, 1);
                // The second argument is the size after removal: removing position 2 from five
                // items passes 2 and 4.
                selectedItem.adapter.a_5.c(selectedItem.position, selectedItem.adapter.items.size());
                adapter.a_5.b();

            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Draws the card at its laid-out size. A view with zero width or height makes
                    // createBitmap throw, which lands in the catch below.
                    Bitmap bitmap = loadBitmapFromView(cardLayout);
                    Uri imageUri = saveBitmap(h(), bitmap);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    //Yahan change krdo jo post mein text dalna ha
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "This E-Card has been created by: \nshare.example/ecard");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setType("image/jpeg");
                    shareIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    B0(shareIntent);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                Log.d("myfilters", "I am in sahre button");
            }
        });

    }

    /**
     * Returns true only when the file existed and was deleted. A missing path gives false without
     * logging. After a delete, a media-scanner broadcast for the file URI is sent through h().
     */
    private boolean deleteFile(String dfile) {
        boolean deleted = false;
        File file = new File(dfile);
        if (file.exists()) {
            if (file.delete()) {
                deleted = true;
                Log.d("myfilters", "file Deleted :" + dfile);

                Intent intent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                h().sendBroadcast(intent);

            } else {
                Log.d("myfilters", "file not Deleted :" + dfile);
            }
        }

        return deleted;
    }


    /**
     * Paints the background drawable, or plain white if there is none, and then the view itself on
     * top, into a new ARGB_8888 bitmap.
     */
    private Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);
        return b;
    }

}
