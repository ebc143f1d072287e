// Stand-in for the colour-picker wheel renderer: lays out colour dots on a hue/saturation wheel.
package d.h.a.m;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class c {
    // FLOWER: dots grow towards the rim; CIRCLE: all dots one size.
    private final boolean a;

    public c(boolean flower) {
        a = flower;
    }

    // density rings of dots centred in w x h; each dot is {x, y, radius, colour}.
    public List<float[]> a(int w, int h, int density) {
        List<float[]> dots = new ArrayList<>();
        float maxR = Math.min(w, h) / 2f;
        if (density < 2 || maxR <= 0) {
            return dots;
        }
        float step = maxR / (density - 0.5f);
        for (int ring = 0; ring < density; ring++) {
            float r = ring * step;
            float size = step / 2f * (a ? 0.5f + 0.5f * ring / (density - 1) : 0.9f);
            int count = ring == 0 ? 1 : Math.max(1, (int) (2 * Math.PI * r / (step * 1.1f)));
            for (int n = 0; n < count; n++) {
                double angle = 2 * Math.PI * n / count;
                int colour = Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), ring / (density - 1f), 1f});
                dots.add(new float[]{w / 2f + (float) (r * Math.cos(angle)), h / 2f - (float) (r * Math.sin(angle)), size, colour});
            }
        }
        return dots;
    }
}
