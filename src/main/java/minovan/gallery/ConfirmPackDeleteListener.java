package minovan.gallery;

import android.content.DialogInterface;

import androidx.appcompat.view.ActionMode;

import com.vallerel.minovan.stickermodule.StickerPack;

import java.util.ArrayList;

import app.sticker.dialogs.StickerPackRegistry;
import app.sticker.maker.util.StickerUtils;

/**
 * "Confirm" of the delete dialog: removes the selected packs from the list, the registry and
 * storage, ends the action mode, then tells the home screen whether any pack is left.
 */
public final class ConfirmPackDeleteListener implements DialogInterface.OnClickListener {
    public final StickerPackAdapter adapter;
    public final ActionMode actionMode;

    public ConfirmPackDeleteListener(StickerPackAdapter adapter, ActionMode actionMode) {
        this.adapter = adapter;
        this.actionMode = actionMode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Positions are sorted, so removing from the last keeps the earlier ones valid.
        for (int i = adapter.selectedItems.size() - 1; i >= 0; i--) {
            int position = adapter.selectedItems.keyAt(i);
            StickerPackRegistry.removePack(((StickerPack) adapter.items.get(position)).identifier);
            adapter.items.remove(position);
        }
        StickerUtils.savePacks(StickerPackRegistry.packs, adapter.context);
        actionMode.finish();
        boolean isEmpty = true;
        for (Object item : adapter.items) {
            if (item instanceof StickerPack) {
                isEmpty = false;
            }
        }
        if (adapter.selectionListener != null) {
            if (isEmpty) {
                adapter.selectionListener.onEmptyStateChanged(true);
            } else {
                adapter.selectionListener.onPacksUpdated(true, new ArrayList<>(adapter.items));
            }
        }
    }
}
