package minovan.gallery;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.appcompat.view.ActionMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Yes" button of the delete dialog. The selected images are scanned and deleted one at a
 * time, last position first, because adapter.position holds the single image being deleted and
 * each delete removes its row.
 */
public final class ConfirmImageDeleteListener implements DialogInterface.OnClickListener,
        MediaScannerConnection.OnScanCompletedListener, Runnable {
    public final ImagesAdapter adapter;
    public final ActionMode actionMode;
    public final List<Integer> positions = new ArrayList<>();

    public ConfirmImageDeleteListener(ImagesAdapter adapter, ActionMode actionMode) {
        this.adapter = adapter;
        this.actionMode = actionMode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // keyAt ascends, so inserting at the front gives the last position first.
        for (int i = 0; i < adapter.selectedItems.size(); i++) {
            positions.add(0, adapter.selectedItems.keyAt(i));
        }
        actionMode.finish();
        run();
    }

    // Starts the scan of the next selected image; the scan's result deletes it.
    @Override
    public final void run() {
        if (positions.isEmpty()) return;
        adapter.position = positions.remove(0);
        MediaScannerConnection.scanFile(adapter.context, new String[]{adapter.images.get(adapter.position).path}, null, this);
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        new StickerDeleteScanListener(adapter).onScanCompleted(path, uri);
        // Queued behind the row removal that the delete posts, so the next scan starts after it.
        ((Activity) adapter.context).runOnUiThread(this);
    }
}
