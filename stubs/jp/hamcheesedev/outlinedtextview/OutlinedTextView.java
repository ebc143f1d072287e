// Stand-in for OutlinedTextView: a platform TextView.
package jp.hamcheesedev.outlinedtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * No text outline is drawn, unlike the library's view.
 */
public class OutlinedTextView extends TextView {

    public OutlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
