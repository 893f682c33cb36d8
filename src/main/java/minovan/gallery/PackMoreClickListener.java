package minovan.gallery;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.vallerel.minovan.R;
import com.vallerel.minovan.stickermodule.StickerPack;

/**
 * The "more" button of a pack row: a menu with Open (as a tap on the row) and Delete (selects the
 * row as a long press would, then asks to delete the selection).
 */
public final class PackMoreClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final StickerPackAdapter adapter;
    public final int position;
    public final StickerPack pack;

    public PackMoreClickListener(StickerPackAdapter adapter, int position, StickerPack pack) {
        this.adapter = adapter;
        this.position = position;
        this.pack = pack;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenu().add(0, 0, 0, "Open");
        popupMenu.getMenu().add(0, 1, 1, "Delete");
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == 0) {
            new PackItemClickListener(adapter, position, pack).onClick(null);
        } else {
            if (!adapter.selectedItems.get(position, false)) {
                adapter.toggleSelection(position);
            }
            adapter.actionModeCallback.onActionItemClicked(adapter.actionMode, adapter.actionMode.getMenu().findItem(R.id.action_trash));
        }
        return true;
    }
}
