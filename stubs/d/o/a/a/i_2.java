// Stand-in for StickerView's posted add: adds the sticker once the view has been laid out.
package d.o.a.a;

import com.xiaopo.flying.sticker.StickerView;

public class i_2 implements Runnable {
    private final StickerView a;
    private final j b;
    private final int c;

    public i_2(StickerView view, j sticker, int position) {
        a = view;
        b = sticker;
        c = position;
    }

    @Override
    public void run() {
        a.a(b, c);
    }
}
