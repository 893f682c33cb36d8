/*
 * Positive-button handler for a dialog shown over another, parentDialog. On click it writes a
 * thumbnail of the file behind imageUri through ThumbnailWriter, closes both dialogs, and only
 * when a thumbnail file comes back sets it as the pack's trayImageUri and asks the owner's
 * activity to refresh.
 */
package app.sticker.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.vallerel.minovan.stickermodule.StickerPack;

import java.io.File;

import app.prefs.ThumbnailWriter;

/**
 * Confirm button: makes the pack's tray icon from the sticker image, closes both dialogs and has
 * the screen redraw and store the pack.
 */
public final class CoverIconClickListener implements DialogInterface.OnClickListener {
    public final StickerPackAdapter owner;
    public final Context context;
    public final Uri imageUri;
    public final StickerPack stickerPack;
    public final AlertDialog parentDialog;

    public CoverIconClickListener(StickerPackAdapter owner, Context context, Uri imageUri, StickerPack stickerPack, AlertDialog parentDialog) {
        this.owner = owner;
        this.context = context;
        this.imageUri = imageUri;
        this.stickerPack = stickerPack;
        this.parentDialog = parentDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The thumbnail is written on the UI thread before either dialog closes, so both stay up
        // until it is done.
        File thumbnail = new ThumbnailWriter().saveThumbnail(context, new File(imageUri.getPath()));
        dialog.dismiss();
        parentDialog.dismiss();
        // A null result leaves the tray image as it was and skips the refresh; the dialogs are
        // closed either way.
        if (thumbnail != null) {
            stickerPack.trayImageUri = Uri.fromFile(thumbnail);
            // The cast requires owner.activity to implement StickerPackAdapter.EditorActivity, or
            // it throws ClassCastException.
            owner.editorActivity = (StickerPackAdapter.EditorActivity) owner.activity;
            owner.editorActivity.refreshStickers();
        }
    }
}
