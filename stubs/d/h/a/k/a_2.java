// Stand-in for the colour picker's OK listener: the selected colour and all chosen colours.
package d.h.a.k;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
