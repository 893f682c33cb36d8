/*
 * Resizes a clip-art sticker from a drag on its scale handle. On a down event it stores the finger
 * position, view size and margins in the owning StickerClipArtView. On each move it projects the
 * drag onto the view's rotated axes and grows or shrinks the view evenly around its centre. The
 * down event must come first, since moves read those stored start values.
 */
package app.sticker.textedit;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Objects;

public final class ClipArtScaleTouchListener implements View.OnTouchListener {
    public final StickerClipArtView owner;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StickerClipArtView stickerClipArtView = this.owner;
        Objects.requireNonNull(stickerClipArtView);
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        stickerClipArtView.layoutParams = (RelativeLayout.LayoutParams) stickerClipArtView.clipArtView.getLayoutParams();
        int action2 = motionEvent.getAction();
        // 0 and 2 are MotionEvent.ACTION_DOWN and ACTION_MOVE; any other action is consumed
        // without effect.
        if (action2 == 0) {
            stickerClipArtView.clipArtView.invalidate();
            stickerClipArtView.touchOffsetX = rawX;
            stickerClipArtView.touchOffsetY = rawY;
            stickerClipArtView.width = stickerClipArtView.clipArtView.getWidth();
            stickerClipArtView.height = stickerClipArtView.clipArtView.getHeight();
            int[] iArr = new int[2];
            stickerClipArtView.clipArtView.getLocationOnScreen(iArr);
            RelativeLayout.LayoutParams layoutParams = stickerClipArtView.layoutParams;
            stickerClipArtView.startLeft = layoutParams.leftMargin;
            stickerClipArtView.startTop = layoutParams.topMargin;
        } else if (action2 == 2) {
            // Angle of the drag vector from the start point, normalised to 0..360 degrees.
            float degrees2 = (float) Math.toDegrees(Math.atan2((double) (rawY - stickerClipArtView.touchOffsetY), (double) (rawX - stickerClipArtView.touchOffsetX)));
            if (degrees2 < 0.0f) {
                degrees2 += 360.0f;
            }
            int i = rawX - stickerClipArtView.touchOffsetX;
            int i2 = rawY - stickerClipArtView.touchOffsetY;
            double hypot = Math.sqrt((double) ((i * i) + (i2 * i2)));
            // Drag component along the view's own x axis once its rotation is taken out. Example:
            // rotation 0 and the finger moved 30 px right give angle 0 and distance 30, so this is
            // 30 and the y component below is 0.
            int rotation = (int) (Math.cos(Math.toRadians((double) (degrees2 - stickerClipArtView.clipArtView.getRotation()))) * hypot);
            double hypot2 = Math.sqrt((double) ((rotation * rotation) + (i2 * i2)));
            int rotation2 = (int) (Math.sin(Math.toRadians((double) (degrees2 - stickerClipArtView.clipArtView.getRotation()))) * hypot2);
            // Both opposite sides move by the component, so the size changes by twice it. With a
            // start width of 200 the example gives 260, and leftMargin shifts left by 30, which
            // keeps the centre fixed.
            int i3 = (rotation * 2) + stickerClipArtView.width;
            int i4 = (rotation2 * 2) + stickerClipArtView.height;
            // Widths and heights of 150 px or less are ignored, so the sticker cannot shrink below
            // that.
            if (i3 > 150) {
                stickerClipArtView.layoutParams.width = i3;
                stickerClipArtView.layoutParams.leftMargin = stickerClipArtView.startLeft - rotation;
            }
            if (i4 > 150) {
                stickerClipArtView.layoutParams.height = i4;
                stickerClipArtView.layoutParams.topMargin = stickerClipArtView.startTop - rotation2;
            }
            stickerClipArtView.clipArtView.setLayoutParams(stickerClipArtView.layoutParams);
            stickerClipArtView.clipArtView.performLongClick();
        }
        // Every event is consumed so the handle keeps receiving the rest of the gesture.
        return true;
    }

    public ClipArtScaleTouchListener(StickerClipArtView stickerClipArtView) {
        this.owner = stickerClipArtView;
    }
}
