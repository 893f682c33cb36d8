/*
 * Resizes a text sticker's container from its scale handle while keeping its center in place. Down
 * records the finger's screen position and the container's size and margins. Each move projects
 * the drag since down onto the container's rotation, grows width and height by twice the projected
 * parts, and shifts the margins back by those parts. The drag fields are shared with the rotate
 * handle, which overwrites them on its own down event.
 */
package app.sticker.textedit;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Objects;

public final class ScaleTouchListener implements View.OnTouchListener {

    public final ClipArtTextView sticker;

    public ScaleTouchListener(ClipArtTextView zPFSticker) {
        this.sticker = zPFSticker;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ClipArtTextView zPFSticker = this.sticker;
        Objects.requireNonNull(zPFSticker);
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();

        zPFSticker.layoutParams = (RelativeLayout.LayoutParams) zPFSticker.container.getLayoutParams();

        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 2) {
                // Direction of the drag vector in degrees; only its difference from the
                // container's rotation matters below.
                float degrees = (float) Math.toDegrees(Math.atan2((double) (rawY - zPFSticker.dragOffsetY), (double) (rawX - zPFSticker.dragOffsetX)));
                if (degrees < 0.0f) {
                    degrees += 360.0f;
                }
                int deltaX = rawX - zPFSticker.dragOffsetX;
                int deltaY = rawY - zPFSticker.dragOffsetY;
                double sqrt = Math.sqrt((double) ((deltaX * deltaX) + (deltaY * deltaY)));
                // project the drag onto the sticker's rotated axes
                int cos = (int) (Math.cos(Math.toRadians((double) (degrees - zPFSticker.container.getRotation()))) * sqrt);
                double rotatedDistance = Math.sqrt((double) ((cos * cos) + (deltaY * deltaY)));
                int sin = (int) (rotatedDistance * Math.sin(Math.toRadians((double) (degrees - zPFSticker.container.getRotation()))));
                // baseHeight holds the width at touch-down and baseWidth the height. At rotation
                // 0, dragging straight down by 40 gives angle 90, distance 40, cos 0 and sin 40,
                // so the height grows by 80 and topMargin moves up 40, leaving the center still.
                int newWidth = (cos * 2) + zPFSticker.baseHeight;
                int newHeight = (sin * 2) + zPFSticker.baseWidth;
                // A side is applied only above 150 px; a smaller result leaves that side at its
                // previous size and margin.
                if (newWidth > 150) {
                    RelativeLayout.LayoutParams layoutParams = zPFSticker.layoutParams;
                    layoutParams.width = newWidth;
                    layoutParams.leftMargin = zPFSticker.savedX - cos;
                }
                if (newHeight > 150) {
                    RelativeLayout.LayoutParams params = zPFSticker.layoutParams;
                    params.height = newHeight;
                    params.topMargin = zPFSticker.savedY - sin;
                }
                zPFSticker.container.setLayoutParams(zPFSticker.layoutParams);
                // Fires the container's long-click handling after each resize step.
                zPFSticker.container.performLongClick();
            }
        } else {
            zPFSticker.container.invalidate();
            // Stores raw screen coordinates here, whereas the rotate handle stores parent-relative
            // vectors in the same fields.
            zPFSticker.dragOffsetX = rawX;
            zPFSticker.dragOffsetY = rawY;
            zPFSticker.baseHeight = zPFSticker.container.getWidth();
            zPFSticker.baseWidth = zPFSticker.container.getHeight();
            int[] location = new int[2];
            zPFSticker.container.getLocationOnScreen(location);
            zPFSticker.savedX = zPFSticker.layoutParams.leftMargin;
            zPFSticker.savedY = zPFSticker.layoutParams.topMargin;
        }
        return true;
    }
}
