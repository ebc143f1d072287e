// Stand-in for the cropper's image view (an ImageView) with its result type and option enums.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    // Crop result: the written image's Uri, or the error.
    public static class b_2 {
        public Uri k;
        public Exception l;
    }

    // crop shape
    public enum c_2 {RECTANGLE}

    // guidelines
    public enum d_2 {ON}

    // how the output is sized against the requested width and height
    public enum j_2 {NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT}
}
