/*
 * Selects a tapped text sticker by storing its index from the manager's stickers list, then has
 * the manager refresh its views.
 */
package app.sticker.textedit;

import android.view.View;

import java.util.Objects;

public final class TextItemSelectListener implements View.OnClickListener {
    public final TextStickerManager owner;

    @Override
    public final void onClick(View view) {
        TextStickerManager manager = this.owner;
        Objects.requireNonNull(manager);
        // The view must be a ClipArtTextView or the cast throws; a view not in the list gives -1.
        manager.selectedIndex = manager.stickers.indexOf((ClipArtTextView) view);
        manager.refreshViews();
    }

    public TextItemSelectListener(TextStickerManager manager) {
        this.owner = manager;
    }
}
