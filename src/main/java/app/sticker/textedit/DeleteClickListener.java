/*
 * Removes a text sticker's container from the layout that holds the sticker when its delete button
 * is clicked.
 */
package app.sticker.textedit;

import android.view.View;
import android.widget.RelativeLayout;

public final class DeleteClickListener implements View.OnClickListener {

    public final ClipArtTextView sticker;

    public DeleteClickListener(ClipArtTextView zPFSticker) {
        this.sticker = zPFSticker;
    }

    public final void onClick(View view) {
        ClipArtTextView zPFSticker = this.sticker;
        zPFSticker.parentLayout = (RelativeLayout) zPFSticker.getParent();
        // Fires the parent layout's own click handling first, while the container is still
        // attached.
        zPFSticker.parentLayout.performClick();
        zPFSticker.parentLayout.removeView(zPFSticker.container);
    }
}
