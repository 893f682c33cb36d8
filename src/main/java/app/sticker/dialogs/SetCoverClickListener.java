/*
 * Cover-button handler that asks before changing the pack's cover icon. It builds a framework
 * AlertDialog titled "Are you sure?" whose Cancel button only dismisses. Its Confirm button passes
 * the adapter, context, image URI, sticker pack and sticker dialog on to a CoverIconClickListener.
 */
package app.sticker.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.vallerel.minovan.stickermodule.StickerPack;

import java.util.Objects;

public final class SetCoverClickListener implements View.OnClickListener {
    public final StickerPackAdapter owner;
    public final Context context;
    public final Uri imageUri;
    public final StickerPack stickerPack;
    public final AlertDialog parentDialog;

    public SetCoverClickListener(StickerPackAdapter owner2, Context context2, Uri imageUri2, StickerPack stickerPack2, AlertDialog parentDialog2) {
        this.owner = owner2;
        this.context = context2;
        this.imageUri = imageUri2;
        this.stickerPack = stickerPack2;
        this.parentDialog = parentDialog2;
    }

    @Override
    public final void onClick(View view) {
        StickerPackAdapter owner2 = this.owner;
        Context context2 = this.context;
        Uri imageUri2 = this.imageUri;
        StickerPack stickerPack2 = this.stickerPack;
        AlertDialog parentDialog2 = this.parentDialog;
        // Fails early with NullPointerException when no adapter was given, before any dialog is
        // built.
        Objects.requireNonNull(owner2);
        AlertDialog dialog = new AlertDialog.Builder(owner2.activity).setNegativeButton("Cancel", CancelDialogListener.INSTANCE).setPositiveButton("Confirm", new CoverIconClickListener(owner2, context2, imageUri2, stickerPack2, parentDialog2)).create();
        dialog.setTitle("Are you sure?");
        dialog.setMessage("Do You Want to change cover icon");
        dialog.show();
    }
}
