/*
 * Runs on the UI thread to lay out a template: it first fits the decoded background into the save
 * layout to get the displayed image size and its centring offsets, then draws every shape and text
 * entry through the shared ElementDrawer. Without a background those drawer values keep their
 * defaults of zero.
 */
package sticker.template;

import android.util.Log;

import org.json.JSONObject;

public class TemplateApplier implements Runnable {

    public final BackgroundLoadTask task;

    public TemplateApplier(BackgroundLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.drawer.backgroundBitmap != null) {
            // These offsets from the card view's position are overwritten a few lines below by the
            // centring offsets.
            task.drawer.offsetX = this.task.drawer.editor.cardImageView.getX();
            task.drawer.offsetY = this.task.drawer.editor.cardImageView.getY();
            task.drawer.viewWidth = this.task.drawer.editor.viewSaveLayout.getMeasuredWidth();
            task.drawer.viewHeight = this.task.drawer.editor.viewSaveLayout.getMeasuredHeight();
            float height = (float) this.task.drawer.editor.viewSaveLayout.getHeight();
            float width = (float) this.task.drawer.editor.viewSaveLayout.getWidth();
            float bitmapHeight = (float) this.task.drawer.backgroundBitmap.getHeight();
            float bitmapWidth = (float) this.task.drawer.backgroundBitmap.getWidth();
            // Cross-multiplying compares aspect ratios without dividing. Example: a 1080 × 1500
            // layout and a 1000 × 1000 bitmap give 1,500,000 against 1,080,000, so the height
            // shrinks to 1080 and, with a measured height of 1500, offsetY becomes 210.
            float heightByBitmapWidth = height * bitmapWidth;
            float widthByBitmapHeight = width * bitmapHeight;
            // fit the background into the layout while keeping its aspect ratio
            if (heightByBitmapWidth <= widthByBitmapHeight) {
                width = heightByBitmapWidth / bitmapHeight;
            } else {
                height = widthByBitmapHeight / bitmapWidth;
            }
            task.drawer.offsetX = (this.task.drawer.viewWidth - width) / 2.0f;
            task.drawer.offsetY = (this.task.drawer.viewHeight - height) / 2.0f;
            task.drawer.imageWidth = width;
            task.drawer.imageHeight = height;
            Log.d("JsonAsyncpath", "mh " + this.task.drawer.viewHeight + ". mw " + task.drawer.viewWidth);
            Log.d("JsonAsyncpath", "ah " + height + ". aw " + width);
            Log.d("JsonAsyncpath", "ih " + task.drawer.imageHeight + ". iw " + task.drawer.imageWidth);
        }
        try {
            // Shapes are drawn before texts, so text layers are added to the save layout after,
            // and above, the shape views.
            if (task.stickerArray.length() > 0) {
                for (int i = 0; i < task.stickerArray.length(); i++) {
                    // A malformed entry is skipped; the others are still drawn.
                    try {
                        JSONObject stickerObject = task.stickerArray.getJSONObject(i);
                        this.task.drawer.drawSticker(stickerObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (this.task.textArray.length() > 0) {
                for (int i = 0; i < this.task.textArray.length(); i++) {
                    try {
                        JSONObject textObject = this.task.textArray.getJSONObject(i);
                        this.task.drawer.drawText(textObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // This outer catch covers a missing array, where length() cannot be called.
            e.printStackTrace();
        }
    }
}
