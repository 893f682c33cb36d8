/*
 * Save-button handler that asks before saving: it builds an appcompat dialog on the adapter's
 * activity. Its Save button hands the same owner, context, dialog and URI to
 * SaveProgressDialogListener, and its Cancel button only dismisses.
 */
package app.sticker.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public final class SaveConfirmClickListener implements View.OnClickListener {
    public final StickerPackAdapter owner;
    public final Context context;
    public final AlertDialog dialog;
    public final Uri imageUri;

    public SaveConfirmClickListener(StickerPackAdapter owner2, Context context2, AlertDialog dialog2, Uri imageUri2) {
        this.owner = owner2;
        this.context = context2;
        this.dialog = dialog2;
        this.imageUri = imageUri2;
    }

    @Override
    public final void onClick(View view) {
        StickerPackAdapter owner2 = this.owner;
        Context context2 = this.context;
        AlertDialog dialog2 = this.dialog;
        Uri imageUri2 = this.imageUri;
        // Nothing is written here; saving starts only from the progress dialog that the Save
        // button opens.
        SaveProgressDialogListener saveProgressDialogListener = new SaveProgressDialogListener(owner2, context2, dialog2, imageUri2);
        new androidx.appcompat.app.AlertDialog.Builder(owner2.activity).setMessage("Are you want to save this image?").setPositiveButton("Save", saveProgressDialogListener).setNegativeButton("Cancel", DismissListener.INSTANCE).create().show();
    }
}
