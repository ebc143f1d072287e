/*
 * Keeps the state of a two-finger gesture: the ids of the two tracked pointers, the last event
 * seen, and the finger vector, midpoint and summed pressure taken from them. setContext compares
 * the stored previous event with the new one and fills these fields. reset releases the stored
 * event and clears the ids.
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture state; ScaleRotateTouchListener runs the state machine on it.
 */
public class MultiTouchDetector {

    public MultiTouchListener listener;
    public boolean invalidGesture, inProgress, active0MostRecent;
    public int activeId0, activeId1;
    public MotionEvent previousEvent;
    public float currentFingerDiffX, currentFingerDiffY, previousFingerDiffX, previousFingerDiffY;
    public float currentLength, previousLength, scaleFactor;
    public float currentPressure, previousPressure;
    public float focusX, focusY;
    public TransformMatrix transformMatrix = new TransformMatrix();

    public MultiTouchDetector(MultiTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Recycles the held event before dropping the reference, so that event must not be read
     * anywhere afterwards. Ids go back to -1, which is not a valid pointer id.
     */
    public void reset() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        inProgress = false;
        invalidGesture = false;
        activeId0 = activeId1 = -1;
        currentLength = previousLength = scaleFactor = -1f;
    }

    public void setContext(View view, MotionEvent event) {
        currentLength = previousLength = scaleFactor = -1f;
        MotionEvent previous = previousEvent;
        int previousIndex0 = previous == null ? -1 : previous.findPointerIndex(activeId0);
        int previousIndex1 = previous == null ? -1 : previous.findPointerIndex(activeId1);
        int index0 = event.findPointerIndex(activeId0);
        int index1 = event.findPointerIndex(activeId1);
        // A pointer id missing from either event gives -1 here and marks the gesture invalid
        // without touching the vectors. So does a missing previous event, as happens right after
        // reset.
        if (previousIndex0 < 0 || previousIndex1 < 0 || index0 < 0 || index1 < 0) {
            invalidGesture = true;
            return;
        }
        previousFingerDiffX = previous.getX(previousIndex1) - previous.getX(previousIndex0);
        previousFingerDiffY = previous.getY(previousIndex1) - previous.getY(previousIndex0);
        currentFingerDiffX = event.getX(index1) - event.getX(index0);
        currentFingerDiffY = event.getY(index1) - event.getY(index0);
        transformMatrix.set(currentFingerDiffX, currentFingerDiffY);
        // The focus is the fingers' midpoint. With fingers at (100, 200) and (300, 400) the
        // difference is (200, 200) and the focus is (200, 300).
        focusX = event.getX(index0) + currentFingerDiffX * 0.5f;
        focusY = event.getY(index0) + currentFingerDiffY * 0.5f;
        currentPressure = event.getPressure(index0) + event.getPressure(index1);
        previousPressure = previous.getPressure(previousIndex0) + previous.getPressure(previousIndex1);
    }

    /**
     * Returns the lowest pointer index that is neither excludedIndex nor the other active
     * pointer's index, or -1 when none is left. With three pointers, excludedIndex 0 and the other
     * active pointer at index 1, it returns 2.
     */
    public int findNewActiveIndex(MotionEvent event, int otherActiveId, int excludedIndex) {
        int otherIndex = event.findPointerIndex(otherActiveId);
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != excludedIndex && i != otherIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Default listener: onTransform ignores the gesture and returns false.
     */
    public static class MultiTouchListener {

        public boolean onTransform(View view, MultiTouchDetector detector) {
            return false;
        }
    }
}
