/*
 * Runs on each global layout of the main screen. It works out how many preview images fit in one
 * row of the first visible pack item and pushes that count to the adapter.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.vallerel.minovan.MainActivity;
import com.vallerel.minovan.R;

import minovan.gallery.StickerPackAdapter;

public final class GridColumnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public GridColumnLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        MainActivity activity = this.activity;
        int i = MainActivity.DEFAULT_VALUE;
        int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int firstPosition = activity.layoutManager.findFirstVisibleItemPosition();
        // Only a PackViewHolder at the first visible position is measured. If that position has no
        // such holder yet, nothing changes on this pass.
        if (activity.stickerPackList.findViewHolderForAdapterPosition(firstPosition) instanceof StickerPackAdapter.PackViewHolder) {
            StickerPackAdapter.PackViewHolder packViewHolder = (StickerPackAdapter.PackViewHolder) activity.stickerPackList.findViewHolderForAdapterPosition(firstPosition);
            if (packViewHolder != null) {
                // Number of previews per row: between 1 and 5, based on the row width
                int min = Math.min(5, Math.max(packViewHolder.imagesList.getMeasuredWidth() / dimensionPixelSize, 1));
                // For example, a 560 px row with 120 px previews gives 4 and an 840 px row is
                // capped at 5. A row narrower than one preview still gets 1.
                StickerPackAdapter adapter = activity.adapter;
                // The adapter refreshes only when the count changes. A refresh lays the list out
                // again, which calls this listener once more.
                if (adapter.previewCount != min) {
                    adapter.previewCount = min;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
