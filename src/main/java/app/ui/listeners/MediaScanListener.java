/*
 * Receives the media scanner's completion callback and logs the scanned path and the resulting
 * content URI under the tag "SaveImageTask".
 */
package app.ui.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final SaveImageTask task;

    public MediaScanListener(SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("SaveImageTask", "Scanned " + path + " -> " + uri);
    }
}
