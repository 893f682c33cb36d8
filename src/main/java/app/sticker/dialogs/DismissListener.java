package app.sticker.dialogs;

import android.content.DialogInterface;

/**
 * Shared stateless listener that only dismisses the dialog its button belongs to.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
