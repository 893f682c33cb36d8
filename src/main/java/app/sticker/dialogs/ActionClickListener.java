/*
 * Click handler that casts the adapter's activity to its EditorActivity type, stores it on the
 * adapter and asks it to open the editor.
 */
package app.sticker.dialogs;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final StickerPackAdapter owner;

    public ActionClickListener(StickerPackAdapter owner2) {
        this.owner = owner2;
    }

    @Override
    public final void onClick(View view) {
        StickerPackAdapter owner2 = this.owner;
        owner2.editorActivity = (StickerPackAdapter.EditorActivity) owner2.activity;
        owner2.editorActivity.openEditor();
    }
}
