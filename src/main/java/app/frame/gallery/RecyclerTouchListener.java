/*
 * Turns taps on RecyclerView rows into onItemClick calls that carry the tapped view and its
 * position. For each event, a finds the child under the touch point and passes the event to a
 * GestureDetector that reports only single tap-ups. It fires the listener when that detector
 * returns true, and it returns false, so the event is never claimed here.
 */
package app.frame.gallery;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

public class RecyclerTouchListener implements RecyclerView.p {

    public OnItemClickListener listener;
    public GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position) throws IOException;
    }

    public RecyclerTouchListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // Returning true from onSingleTapUp makes onTouchEvent report true on the lift of a tap,
        // so scrolls and long presses do not click.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public void c(boolean disallowIntercept) {

    }

    @Override
    public boolean a(RecyclerView rv, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        View childUnder = null;
        // Scanned from the last index down, so where children overlap the later one wins. The
        // bounds include translation, so rows are hit where they are drawn.
        for (int i = rv.n.e() - 1; i >= 0; i--) {
            View child = rv.n.d(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                childUnder = child;
                break;
            }
        }

        if (childUnder != null && listener != null && gestureDetector.onTouchEvent(e)) {
            try {
                RecyclerView.a0 holder = RecyclerView.J(childUnder);
                // -1 is passed when J finds no holder for the child.
                listener.onItemClick(childUnder, holder != null ? holder.f() : -1);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void b(RecyclerView rv, MotionEvent e) {

    }
}
