/*
 * Opens a second, confirming dialog above the sticker preview. The preview dialog, the pack and
 * the sticker are handed on to DeleteStickerClickListener, which runs only on the positive button,
 * while Cancel goes to the shared CancelDialogListener instance. The stored context is not read by
 * onClick.
 */
package app.sticker.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.vallerel.minovan.stickermodule.Sticker;
import com.vallerel.minovan.stickermodule.StickerPack;

/**
 * The preview's Delete: asks for confirmation; Delete then removes the sticker from its pack.
 */
public final class ConfirmDeleteStickerClickListener implements View.OnClickListener {
    public final StickerPackAdapter owner;
    public final StickerPack stickerPack;
    public final Context context;
    public final AlertDialog dialog;
    public final Sticker sticker;

    public ConfirmDeleteStickerClickListener(StickerPackAdapter owner, StickerPack stickerPack, Context context, AlertDialog dialog, Sticker sticker) {
        this.owner = owner;
        this.stickerPack = stickerPack;
        this.context = context;
        this.dialog = dialog;
        this.sticker = sticker;
    }

    @Override
    public final void onClick(View view) {
        // The builder takes owner.activity, an Activity, since an AlertDialog needs an activity
        // window to attach to.
        AlertDialog confirm = new AlertDialog.Builder(owner.activity).setNegativeButton("Cancel", CancelDialogListener.INSTANCE).setPositiveButton("Delete", new DeleteStickerClickListener(owner, dialog, stickerPack, sticker)).create();
        confirm.setTitle("Are you sure?");
        confirm.setMessage("Do You Want to delete this sticker");
        confirm.show();
    }
}
