/*
 * Stateless dialog button handler whose shared INSTANCE does nothing but dismiss the dialog that
 * was clicked.
 */
package app.sticker.dialogs;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
