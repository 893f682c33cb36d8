package minovan.gallery;

import android.view.View;

/**
 * Long press on a pack row: selects or deselects it for the delete action mode.
 */
public final class PackLongClickListener implements View.OnLongClickListener {
    public final StickerPackAdapter adapter;
    public final int position;

    public PackLongClickListener(StickerPackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        adapter.toggleSelection(position);
        return true;
    }
}
