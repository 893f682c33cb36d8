/*
 * Each listener is bound to one row position. Share hands the file to other apps through a
 * FileProvider Uri. Delete marks the row in adapter.position and leaves the rest to
 * StickerDeleteScanListener once the media scanner has seen the file.
 */
package minovan.gallery;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import app.sticker.files.FileEntry;

import java.io.File;

/**
 * The option button of a saved image: a menu to share the image or delete it.
 */
public final class ImageOptionsClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final ImagesAdapter adapter;
    public final int position;

    public ImageOptionsClickListener(ImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.context, view);
        // Item ids 1 and 2 are what onMenuItemClick tests; any id other than 1 is treated as
        // Delete.
        popup.getMenu().add(0, 1, 0, "Share");
        popup.getMenu().add(0, 2, 1, "Delete");
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FileEntry entry = adapter.images.get(position);
        if (item.getItemId() == 1) {
            // The authority must match a FileProvider declared with the package name plus
            // ".provider", or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", new File(entry.path));
            // The read grant lets the app picked in the chooser open the content Uri.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.context.startActivity(Intent.createChooser(intent, "Share image"));
        } else {
            // The same delete path as the selection's "Yes" button.
            adapter.position = position;
            MediaScannerConnection.scanFile(adapter.context, new String[]{entry.path}, null, new StickerDeleteScanListener(adapter));
        }
        return true;
    }
}
