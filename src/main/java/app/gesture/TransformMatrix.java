package app.gesture;

import android.graphics.PointF;

/**
 * The vector between the two fingers of a gesture; its direction gives the rotation.
 */
public class TransformMatrix extends PointF {

    public static float getAngle(TransformMatrix from, TransformMatrix to) {
        double angle = Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x);
        return (float) Math.toDegrees(angle);
    }
}
