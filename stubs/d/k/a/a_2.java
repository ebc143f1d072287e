// Stand-in for the range seek bar's listener: start and stop of a drag, and each value change.
package d.k.a;

import com.jaygoo.widget.RangeSeekBar;

public interface a_2 {
    void a(RangeSeekBar view, boolean isLeft);

    void b(RangeSeekBar view, boolean isLeft);

    void c(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
}
