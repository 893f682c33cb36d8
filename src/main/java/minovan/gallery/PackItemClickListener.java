package minovan.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vallerel.minovan.StickerPackDetailsActivity;
import com.vallerel.minovan.stickermodule.StickerPack;

/**
 * Tap on a pack row. While packs are being selected it flips this row's selection; otherwise it
 * opens the pack's details for result 101, which rebuilds the home screen on refresh=true.
 */
public final class PackItemClickListener implements View.OnClickListener {
    public final StickerPackAdapter adapter;
    public final int position;
    public final StickerPack pack;

    public PackItemClickListener(StickerPackAdapter adapter, int position, StickerPack pack) {
        this.adapter = adapter;
        this.position = position;
        this.pack = pack;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.actionMode != null) {
            adapter.toggleSelection(position);
            return;
        }
        Intent intent = new Intent(adapter.context, StickerPackDetailsActivity.class);
        intent.putExtra("sticker_pack", pack.identifier);
        intent.putExtra("show_up_button", true);
        ((Activity) adapter.context).startActivityForResult(intent, 101);
    }
}
