/*
 * Turns touches on a RecyclerView into item tap and long-press callbacks by feeding every
 * intercepted event to a GestureDetector. A long press reports the row under the finger. A single
 * tap searches that row for the last matching visible view under the touch point, and reports it
 * with the row's adapter position.
 */
package app.prefs;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;
    public ItemClickListener itemListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Left empty because interception always returns false, so this listener is never handed the
     * event stream itself.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, ItemClickListener itemClickListener) {
        this.itemListener = itemClickListener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerTouchListener.this.itemListener != null) {
                    RecyclerTouchListener.this.itemListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The cast requires each row's root view to be a ViewGroup; null means the tap
                // missed every row.
                ViewGroup firstouter = (ViewGroup) recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (firstouter == null || RecyclerTouchListener.this.itemListener == null) {
                    return false;
                }
                ArrayList<View> viewList = new ArrayList<>();
                // Raw coordinates are passed because collectViewsAt compares them with on-screen
                // locations, not row-relative ones.
                RecyclerTouchListener.this.collectViewsAt(firstouter, e.getRawX(), e.getRawY(), viewList);
                // The head of the list is the last hit in depth-first order, so a nested view wins
                // over its parent and a later sibling over an earlier one; with no hits the row
                // itself is reported.
                View firstView = viewList.size() > 0 ? viewList.get(0) : firstouter;
                RecyclerTouchListener.this.itemListener.onItemClick(firstView, recyclerView.getChildAdapterPosition(firstouter));
                return true;
            }
        });
    }

    // Gathers every shown descendant containing the screen point; later hits go to the front of the list
    public void collectViewsAt(ViewGroup view, float x, float y, List<View> views) {
        int[] topLeft = new int[2];
        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = view.getChildAt(i);
            child.getLocationOnScreen(topLeft);
            int w = child.getWidth();
            int h = child.getHeight();
            // Edges count as inside; an unshown child is not added, and since isShown also checks
            // its ancestors, neither are any of its descendants.
            if (child.isShown() && x >= ((float) topLeft[0]) && x <= ((float) (topLeft[0] + w)) && y >= ((float) topLeft[1]) && y <= ((float) (topLeft[1] + h))) {
                views.add(0, child);
            }
            if (child instanceof ViewGroup) {
                collectViewsAt((ViewGroup) child, x, y, views);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Events are only observed here; returning false leaves them to the RecyclerView and its
        // children, so scrolling still works.
        this.gestureDetector.onTouchEvent(e);
        return false;
    }

}
