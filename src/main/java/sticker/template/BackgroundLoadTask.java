/*
 * Decodes a template's background on the UI thread, then hands its shape and text arrays to a
 * TemplateApplier that draws them. AsyncTask calls onPreExecute first, so drawer.backgroundBitmap
 * is set before doInBackground posts the applier back to the UI thread, where it reads that bitmap
 * to size and place the elements.
 */
package sticker.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundLoadTask extends AsyncTask<Void, Void, Void> {
    public final JSONArray stickerArray;
    public final JSONArray textArray;
    public final ElementDrawer drawer;
    public final JSONArray backgroundArray;

    public BackgroundLoadTask(ElementDrawer drawer, JSONArray backgroundArray, JSONArray stickerArray, JSONArray textArray) {
        this.drawer = drawer;
        this.backgroundArray = backgroundArray;
        this.stickerArray = stickerArray;
        this.textArray = textArray;
    }

    @Override
    public Void doInBackground(Void... voids) {
        drawer.editor.runOnUiThread(new TemplateApplier(BackgroundLoadTask.this));
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Bitmap bitmap = null;
        JSONObject backgroundJson = null;
        try {
            backgroundJson = this.backgroundArray.getJSONObject(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Only the first background object is read; if reading it failed, backgroundJson is
            // null and this call throws, which the catch below absorbs just like a bad Base64
            // string or an undecodable image.
            byte[] backgroundBytes = Base64.decode(backgroundJson.getString("bkg"), Base64.NO_PADDING);
            Bitmap decoded = BitmapFactory.decodeByteArray(backgroundBytes, 0, backgroundBytes.length);
            drawer.editor.cardImageView.setImageBitmap(decoded);
            bitmap = decoded;
        } catch (Exception e) {
            // a missing or unreadable background leaves the bitmap null
        }
        drawer.backgroundBitmap = bitmap;
        if (drawer.backgroundBitmap != null) {
            // These are the bitmap's own pixel sizes, stored on the editor; the drawer's displayed
            // image size is set later by the applier.
            drawer.editor.imageHeight = drawer.backgroundBitmap.getHeight();
            drawer.editor.imageWidth = drawer.backgroundBitmap.getWidth();
        }
    }
}
