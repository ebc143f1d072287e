/*
 * Holds a Context and offers two static path helpers: one formats a file's last-modified time and
 * the other strips a path down to its last segment. Neither helper uses the instance fields.
 */
package app.frame.gallery;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import app.model.GalleryImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class FileInfo {
    public Context context;
    public Cursor cursor;
    public List<GalleryImage> images;



    public FileInfo(Context context) {
        this.context = context;
    }


    /**
     * Uses the device's default time zone and the pattern hour:minute day-month-year. A missing
     * file reports lastModified 0, so the epoch start is formatted instead of an error being
     * raised.
     */
    public static String formatFileDate(String fileName) {
        Log.d("myfilters", "getCreatedDate: FIle path name -> " + fileName);
        File file = new File(fileName);
        long modified = file.lastModified();
        long current = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm dd-MM-yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(modified);
        return format.format(calendar.getTime());
    }

    /**
     * Example: a/b/c.jpg?x=1 first loses ?x=1, then everything through the last separator, which
     * gives c.jpg.
     */
    public static String getFileName(String pathAndName) {
        Log.d("myfilters", "getFileName: fila fath name in file name -> " + pathAndName);
        if (pathAndName == null || pathAndName.length() == 0) {
            return "";
        }

        // this removes the query part of
        // the pathname that might be there
        int queryAt = pathAndName.lastIndexOf('?');
        // Index 0 is excluded, so a string that starts with ? keeps it.
        if (queryAt > 0) {
            pathAndName = pathAndName.substring(0, queryAt);
        }

        int start = pathAndName.lastIndexOf(File.separatorChar);
        if (start >= 0) {
            pathAndName = pathAndName.substring(start + 1);
        }

        return pathAndName;
    }

}
