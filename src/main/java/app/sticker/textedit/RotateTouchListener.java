/*
 * Rotates a text sticker's container as its rotate handle is dragged around the sticker's center.
 * A down event must come first: it records the starting rotation, the center and the finger's
 * vector from it in fields on the sticker. Each move event then turns the container by the angle
 * swept since down, and a guide image appears only while the angle is a right angle.
 */
package app.sticker.textedit;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public final class RotateTouchListener implements View.OnTouchListener {

    public final ClipArtTextView sticker;

    public RotateTouchListener(ClipArtTextView zPFSticker) {
        this.sticker = zPFSticker;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ClipArtTextView zPFSticker = this.sticker;
        zPFSticker.layoutParams = (RelativeLayout.LayoutParams) zPFSticker.container.getLayoutParams();

        RelativeLayout parent = (RelativeLayout) zPFSticker.getParent();
        zPFSticker.parentLayout = parent;
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Converts screen coordinates into the parent layout's coordinates so they match the
        // center computed from the margins.
        int rawX = (int) motionEvent.getRawX() - location[0];
        int rawY = (int) motionEvent.getRawY() - location[1];

        int action = motionEvent.getAction();
        // Action 0 is down, 1 is up and 2 is move; any other action returns without changes.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return true;
                }
                int centerX = zPFSticker.originX;
                int centerY = zPFSticker.originY;
                // Start angle minus current angle, with y measured upward; from a start vector of
                // (100, 0) to a finger 100 px straight above the center this gives 0 - 90 = -90,
                // wrapped below to 270.
                int degrees = (int) (Math.toDegrees(Math.atan2((double) zPFSticker.dragOffsetY, (double) zPFSticker.dragOffsetX)) - Math.toDegrees(Math.atan2((double) (centerY - rawY), (double) (rawX - centerX))));
                if (degrees < 0) {
                    degrees += 360;
                }
                StringBuilder builder = new StringBuilder("onTouch: ROTATION ");
                builder.append((zPFSticker.scale + ((float) degrees)) % 360.0f);
                Log.e("ArtTextViewClip", builder.toString());
                // The field named scale holds the rotation at touch-down, so the result is that
                // start plus the swept angle, modulo 360.
                zPFSticker.container.setRotation((zPFSticker.scale + ((float) degrees)) % 360.0f);
                int angle = (int) ((zPFSticker.scale + ((float) degrees)) % 360.0f);
                // show the alignment guide at right angles
                if (angle == 0 || angle == 90 || angle == 180 || angle == 270 || angle == 360) {
                    zPFSticker.backgroundImage.setVisibility(0);
                    return true;
                }
            }
            // Up events and moves that end off a right angle both land here and hide the guide.
            zPFSticker.backgroundImage.setVisibility(4);
        } else {
            zPFSticker.container.invalidate();
            // Saves the current rotation and takes the center as the margins plus half the
            // sticker's size.
            zPFSticker.scale = zPFSticker.container.getRotation();
            zPFSticker.originX = zPFSticker.getWidth() / 2 + zPFSticker.layoutParams.leftMargin;
            zPFSticker.originY = zPFSticker.getHeight() / 2 + zPFSticker.layoutParams.topMargin;
            zPFSticker.dragOffsetX = rawX - zPFSticker.originX;
            zPFSticker.dragOffsetY = zPFSticker.originY - rawY;
        }
        return true;
    }
}
