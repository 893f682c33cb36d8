/*
 * Handles the delete button of a clip-art sticker: it stores the sticker's current parent in
 * parentLayout, fires that layout's click, then removes clipArtView from that layout.
 */
package app.sticker.textedit;

import android.view.View;
import android.widget.RelativeLayout;

public final class ClipArtDeleteClickListener implements View.OnClickListener {
    public final StickerClipArtView sticker;

    @Override
    public final void onClick(View view) {
        StickerClipArtView stickerView = this.sticker;
        (stickerView.parentLayout = (RelativeLayout) stickerView.getParent()).performClick();
        stickerView.parentLayout.removeView(stickerView.clipArtView);
    }

    public ClipArtDeleteClickListener(StickerClipArtView sticker) {
        this.sticker = sticker;
    }
}
