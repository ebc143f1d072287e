/*
 * Lets a view be dragged with one finger and scaled, rotated and panned with two, by writing its
 * translation, scale, rotation and pivot directly. Each event first drives the
 * MultiTouchDetector's pointer tracking by hand: a second finger starts a gesture, moves compare
 * the detector's current values with those stored in TransformListener, and a pointer-up either
 * picks another pointer or ends the gesture. A second switch then handles one-finger dragging,
 * which is skipped while a gesture is in progress, and on lift moves the view to index 0 of its
 * parent.
 */
package app.frame.gallery;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.gesture.MultiTouchDetector;
import app.gesture.TransformMatrix;

public class ScaleRotateTouchListener implements View.OnTouchListener {

  /**
   * Reference point for one-finger drags. It is set at finger-down and replaced by the remaining
   * pointer's position when the tracked finger lifts.
   */
  public  float lastX,lastY;
    public boolean rotationEnabled = true;
    public boolean translationEnabled = true;
    public boolean scalingEnabled  = true;
    /**
     * Clamp bounds for the view's scale after each two-finger move.
     */
    public float minScale = 0.3f;
    public float maxScale = 10.f;
    /**
     * Pointer followed by one-finger dragging. It is INVALID_POINTER_ID between touches.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public MultiTouchDetector gestureDetector;


    public ScaleRotateTouchListener() {
        gestureDetector = new MultiTouchDetector(new TransformListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        MultiTouchDetector detector = gestureDetector;
        int actionMasked = event.getActionMasked();
        // A new touch sequence clears whatever the previous one left in the detector.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            detector.reset();
        }

        // Two-pointer gesture: scale, rotate and pan around the gesture focus
        if (!detector.invalidGesture) {
            // Not yet in a gesture: a first finger only records its id, and a second finger starts
            // the gesture.
            if (!detector.inProgress) {
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    detector.activeId0 = event.getPointerId(0);
                    detector.active0MostRecent = true;
                } else if (actionMasked == MotionEvent.ACTION_UP) {
                    detector.reset();
                } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    if (detector.previousEvent != null) {
                        detector.previousEvent.recycle();
                    }
                    // The earlier copy is recycled before a new copy of this event is taken.
                    detector.previousEvent = MotionEvent.obtain(event);
                    int actionIndex = event.getActionIndex();
                    int index0 = event.findPointerIndex(detector.activeId0);
                    detector.activeId1 = event.getPointerId(actionIndex);
                    // If the first tracked pointer is missing, or is the finger just pressed, it
                    // is replaced by the pointer at the index findNewActiveIndex returns.
                    if (index0 < 0 || index0 == actionIndex) {
                        detector.activeId0 = event.getPointerId(detector.findNewActiveIndex(event, detector.activeId1, -1));
                    }
                    detector.active0MostRecent = false;
                    detector.setContext(view, event);
                    ((TransformListener) detector.listener).onTransform(view, detector);
                    detector.inProgress = true;
                }
            } else if (actionMasked == MotionEvent.ACTION_UP) {
                detector.reset();
            } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                detector.setContext(view, event);
                // Only react when the pressure has not dropped too much
                if (detector.currentPressure / detector.previousPressure > 0.67f) {
                    TransformListener listener = (TransformListener) detector.listener;
                    float scaleFactor;
                    if (scalingEnabled) {
                        // -1 marks values not yet computed. Each length is the distance between
                        // the two fingers, so fingers going from 100 to 150 px apart give a factor
                        // of 1.5.
                        if (detector.scaleFactor == -1.0f) {
                            if (detector.currentLength == -1.0f) {
                                float diffX = detector.currentFingerDiffX;
                                float diffY = detector.currentFingerDiffY;
                                detector.currentLength = (float) Math.sqrt(diffY * diffY + diffX * diffX);
                            }
                            float currentLength = detector.currentLength;
                            if (detector.previousLength == -1.0f) {
                                float diffX = detector.previousFingerDiffX;
                                float diffY = detector.previousFingerDiffY;
                                detector.previousLength = (float) Math.sqrt(diffY * diffY + diffX * diffX);
                            }
                            detector.scaleFactor = currentLength / detector.previousLength;
                        }
                        scaleFactor = detector.scaleFactor;
                    } else {
                        scaleFactor = 1.0f;
                    }
                    // Disabled components contribute 0 rotation or offset, just as disabled
                    // scaling uses a factor of 1.
                    float deltaAngle = rotationEnabled ? TransformMatrix.getAngle(listener.transform, detector.transformMatrix) : 0.0f;
                    float deltaX = translationEnabled ? detector.focusX - listener.focusX : 0.0f;
                    float deltaY = translationEnabled ? detector.focusY - listener.focusY : 0.0f;
                    float pivotX = listener.focusX;
                    float pivotY = listener.focusY;
                    // Move the pivot to the gesture focus without visibly shifting the view
                    if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                        float[] prevPoint = {0.0f, 0.0f};
                        view.getMatrix().mapPoints(prevPoint);
                        view.setPivotX(pivotX);
                        view.setPivotY(pivotY);
                        float[] currPoint = {0.0f, 0.0f};
                        view.getMatrix().mapPoints(currPoint);
                        float offsetX = currPoint[0] - prevPoint[0];
                        float offsetY = currPoint[1] - prevPoint[1];
                        view.setTranslationX(view.getTranslationX() - offsetX);
                        view.setTranslationY(view.getTranslationY() - offsetY);
                    }
                    translateView(view, deltaX, deltaY);
                    // The factor multiplies the current scale before clamping: at scale 8 a factor
                    // of 1.5 gives 12, which is stored as 10.
                    float scale = Math.max(minScale, Math.min(maxScale, view.getScaleX() * scaleFactor));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    // Wrapped back into the range -180 to 180: 170 plus 20 gives 190, which is
                    // stored as -170.
                    float rotation = view.getRotation() + deltaAngle;
                    if (rotation > 180.0f) {
                        rotation -= 360.0f;
                    } else if (rotation < -180.0f) {
                        rotation += 360.0f;
                    }
                    view.setRotation(rotation);
                }
            } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                detector.reset();
            } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                // Another finger during a gesture restarts tracking. The new finger becomes the
                // second pointer, and the one of the old pair chosen by active0MostRecent stays
                // first.
                int oldActiveId0 = detector.activeId0;
                int oldActiveId1 = detector.activeId1;
                detector.reset();
                detector.previousEvent = MotionEvent.obtain(event);
                detector.activeId0 = detector.active0MostRecent ? oldActiveId0 : oldActiveId1;
                detector.activeId1 = event.getPointerId(event.getActionIndex());
                detector.active0MostRecent = false;
                if (event.findPointerIndex(detector.activeId0) < 0 || detector.activeId0 == detector.activeId1) {
                    detector.activeId0 = event.getPointerId(detector.findNewActiveIndex(event, detector.activeId1, -1));
                }
                detector.setContext(view, event);
                ((TransformListener) detector.listener).onTransform(view, detector);
                detector.inProgress = true;
            } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                // With more than two fingers, losing a tracked pointer hands its role to another
                // if findNewActiveIndex returns an index. Otherwise, or with only two fingers
                // down, the gesture ends.
                int pointerCount = event.getPointerCount();
                int actionIndex = event.getActionIndex();
                int actionId = event.getPointerId(actionIndex);
                boolean gestureEnded = false;
                if (pointerCount > 2) {
                    if (actionId == detector.activeId0) {
                        int newIndex = detector.findNewActiveIndex(event, detector.activeId1, actionIndex);
                        if (newIndex >= 0) {
                            detector.activeId0 = event.getPointerId(newIndex);
                            detector.active0MostRecent = true;
                            detector.previousEvent = MotionEvent.obtain(event);
                            detector.setContext(view, event);
                            ((TransformListener) detector.listener).onTransform(view, detector);
                            detector.inProgress = true;
                        } else {
                            gestureEnded = true;
                        }
                    } else if (actionId == detector.activeId1) {
                        int newIndex = detector.findNewActiveIndex(event, detector.activeId0, actionIndex);
                        if (newIndex >= 0) {
                            detector.activeId1 = event.getPointerId(newIndex);
                            detector.active0MostRecent = false;
                            detector.previousEvent = MotionEvent.obtain(event);
                            detector.setContext(view, event);
                            ((TransformListener) detector.listener).onTransform(view, detector);
                            detector.inProgress = true;
                        } else {
                            gestureEnded = true;
                        }
                    }
                    detector.previousEvent.recycle();
                    detector.previousEvent = MotionEvent.obtain(event);
                    detector.setContext(view, event);
                } else {
                    gestureEnded = true;
                }
                // The remaining tracked finger's position goes into focusX and focusY before
                // reset, and its id is made activeId0 afterwards.
                if (gestureEnded) {
                    detector.setContext(view, event);
                    int activeId = detector.activeId0;
                    if (actionId == activeId) {
                        activeId = detector.activeId1;
                    }
                    int activeIndex = event.findPointerIndex(activeId);
                    detector.focusX = event.getX(activeIndex);
                    detector.focusY = event.getY(activeIndex);
                    detector.reset();
                    detector.activeId0 = activeId;
                    detector.active0MostRecent = true;
                }
            }
        }

        // With translation off, the one-finger handling below is skipped entirely, but the event
        // is still consumed.
        if(!translationEnabled)
            return true;

        int action = event.getAction();
        switch (action & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Brought to the front while held, so it draws above its siblings during the drag.
                view.bringToFront();
                lastX = event.getX();
                lastY = event.getY();
                activePointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_UP: {
                ViewGroup parent = (ViewGroup) view.getParent();
                if(parent != null) {
                    parent.removeView(view);
                    // Index 0 is drawn first, so on release the view goes beneath its siblings.
                    parent.addView(view, 0);
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE: {
                // The index is -1 when the tracked pointer is not in this event.
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);

                    if ( !gestureDetector.inProgress) {
                        // lastX and lastY stay fixed, but getX is relative to the view, which
                        // moves with the finger, so each move applies only the remaining offset.
                        translateView(view, x - lastX, y - lastY);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // If the lifted pointer was the dragged one, whichever of indices 0 and 1 remains
                // takes over and its position becomes the new reference.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            }
        }
        return true;
    }

    /**
     * dx and dy are in the view's local coordinates. mapVectors passes them through its scale and
     * rotation, without translation, before they are added, so at scale 2 a local move of 10 px
     * shifts the view 20 px.
     */
    public static void translateView(View view, float dx, float dy) {
        float[] matrixCoeffs = new float[] { dx, dy };
        view.getMatrix().mapVectors(matrixCoeffs);
        view.setTranslationX(view.getTranslationX() + matrixCoeffs[0]);
        view.setTranslationY(view.getTranslationY() + matrixCoeffs[1]);
    }

    /**
     * Snapshot of the detector's focus and matrix, taken whenever onTransform runs at a gesture
     * start or pointer change. Pan offsets and rotation are measured against it.
     */
    public class TransformListener extends MultiTouchDetector.MultiTouchListener {
        public float focusX, focusY;
        public TransformMatrix transform = new TransformMatrix();

        public boolean onTransform(View v, MultiTouchDetector detector) {
            focusX = detector.focusX;
            focusY = detector.focusY;
            transform.set(detector.transformMatrix);
            return true;
        }
    }

}
