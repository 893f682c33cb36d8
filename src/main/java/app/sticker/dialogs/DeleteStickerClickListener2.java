package app.sticker.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.vallerel.minovan.stickermodule.Sticker;
import com.vallerel.minovan.stickermodule.StickerPack;

/**
 * The preview's Delete: asks for confirmation; Delete then removes the sticker from its pack.
 */
public final class DeleteStickerClickListener2 implements View.OnClickListener {
    public final StickerPackAdapter owner;
    public final StickerPack stickerPack;
    public final Context context;
    public final AlertDialog dialog;
    public final Sticker sticker;

    public DeleteStickerClickListener2(StickerPackAdapter owner2, StickerPack stickerPack2, Context context2, AlertDialog dialog2, Sticker sticker2) {
        this.owner = owner2;
        this.stickerPack = stickerPack2;
        this.context = context2;
        this.dialog = dialog2;
        this.sticker = sticker2;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog confirm = new AlertDialog.Builder(owner.activity).setNegativeButton("Cancel", CancelDialogListener.INSTANCE).setPositiveButton("Delete", new DeleteStickerClickListener(owner, dialog, stickerPack, sticker)).create();
        confirm.setTitle("Are you sure?");
        confirm.setMessage("Do You Want to delete this sticker");
        confirm.show();
    }
}
