/*
 * Shared touch listener that stops the parent from taking over a gesture, passes the event to the
 * view's own handling and consumes it.
 */
package app.sticker.textedit;

import android.view.MotionEvent;
import android.view.View;

public final class NoInterceptTouchListener implements View.OnTouchListener {
    public static final NoInterceptTouchListener instance = new NoInterceptTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = TextEditorSheet.DEFAULT_ALIGNMENT;
        // Without this request the parent could intercept the gesture partway through.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        view.onTouchEvent(motionEvent);
        return true;
    }
}
