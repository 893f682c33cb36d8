/*
 * Touch handler that rotates a sticker's clip-art view around the sticker's centre as a finger
 * moves. Each event refreshes the sticker's layoutParams and parentLayout fields and converts raw
 * screen coordinates into the parent's space. ACTION_DOWN records the starting rotation, the
 * centre and the finger's offset on the sticker, and ACTION_MOVE turns them into a new rotation.
 */
package app.sticker.textedit;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public final class ClipArtRotateTouchListener implements View.OnTouchListener {
    public final StickerClipArtView sticker;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        StickerClipArtView stickerView = this.sticker;
        stickerView.layoutParams = (RelativeLayout.LayoutParams) stickerView.clipArtView.getLayoutParams();
        RelativeLayout parentLayout = stickerView.parentLayout = (RelativeLayout) stickerView.getParent();
        int[] location = new int[2];
        parentLayout.getLocationOnScreen(location);
        // Raw coordinates minus the parent's on-screen origin put the touch in the same space as
        // the layout margins used for the centre.
        int x = (int) event.getRawX() - location[0];
        int y = (int) event.getRawY() - location[1];
        switch (event.getAction()) {
            case 0:
                // Remember the start rotation, the view's centre and the touch offset from it
                stickerView.clipArtView.invalidate();
                stickerView.scale = stickerView.clipArtView.getRotation();
                stickerView.savedLeftMargin = stickerView.getWidth() / 2 + stickerView.layoutParams.leftMargin;
                stickerView.savedTopMargin = stickerView.getHeight() / 2 + stickerView.layoutParams.topMargin;
                stickerView.touchOffsetX = x - stickerView.savedLeftMargin;
                // Y is taken as centre minus touch, so atan2 treats upward as positive.
                stickerView.touchOffsetY = stickerView.savedTopMargin - y;
            // The down case falls through to this break, and ACTION_UP changes nothing.
            case 1:
            default:
                break;
            case 2:
                // Rotate by the angle swept around the centre since the touch began
                int centerX = stickerView.savedLeftMargin;
                int centerY = stickerView.savedTopMargin;
                int angle = (int) (Math.toDegrees(Math.atan2(stickerView.touchOffsetY, stickerView.touchOffsetX))
                        - Math.toDegrees(Math.atan2(centerY - y, x - centerX)));
                // Example: a start touch right of centre is 0 degrees, and a finger straight below
                // gives 0 - (-90) = 90; straight above gives -90, moved to 270. Negative angles go
                // into 0..359 before the start rotation is added.
                int ang = angle < 0 ? angle + 360 : angle;
                stickerView.clipArtView.setRotation((stickerView.scale + ang) % 360.0F);
        }

        // Consuming every event, the down included, keeps the move events coming to this listener.
        return true;
    }

    public ClipArtRotateTouchListener(StickerClipArtView sticker) {
        this.sticker = sticker;
    }
}
