package minovan.gallery;

import android.content.DialogInterface;

import androidx.appcompat.view.ActionMode;

/**
 * The "No" button of the delete dialog: closes it and ends the selection.
 */
public final class CancelImageDeleteListener implements DialogInterface.OnClickListener {
    public final ImagesAdapter adapter;
    public final ActionMode actionMode;

    public CancelImageDeleteListener(ImagesAdapter adapter, ActionMode actionMode) {
        this.adapter = adapter;
        this.actionMode = actionMode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        actionMode.finish();
    }
}
