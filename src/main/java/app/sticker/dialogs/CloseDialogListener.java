/*
 * Reusable button handler with one shared INSTANCE; pressing the button only dismisses its dialog.
 */
package app.sticker.dialogs;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
