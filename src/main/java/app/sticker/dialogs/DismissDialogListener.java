package app.sticker.dialogs;

import android.content.DialogInterface;

/**
 * Shared stateless listener that only dismisses its dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
