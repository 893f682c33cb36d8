/*
 * Confirm-button handler for deleting one sticker, with the adapter, outer dialog, pack and
 * sticker all fixed when it is built. On click it shows an interstitial ad and closes both the
 * outer dialog and the one that was clicked. It then removes the sticker from its pack and
 * refreshes the adapter and the editor activity's sticker list.
 */
package app.sticker.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vallerel.minovan.admanager.MyApplication;
import com.vallerel.minovan.stickermodule.Sticker;
import com.vallerel.minovan.stickermodule.StickerPack;

public final class DeleteStickerClickListener implements DialogInterface.OnClickListener {
    public final StickerPackAdapter owner;
    public final AlertDialog dialog;
    public final StickerPack stickerPack;
    public final Sticker sticker;

    public DeleteStickerClickListener(StickerPackAdapter owner2, AlertDialog dialog2, StickerPack stickerPack2, Sticker sticker2) {
        this.owner = owner2;
        this.dialog = dialog2;
        this.stickerPack = stickerPack2;
        this.sticker = sticker2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StickerPackAdapter owner2 = this.owner;
        AlertDialog dialog2 = this.dialog;
        StickerPack stickerPack2 = this.stickerPack;
        Sticker sticker2 = this.sticker;
        MyApplication.showInterstitialAd((Activity) owner2.activity);
        dialog2.cancel();
        dialogInterface.dismiss();
        // The sticker is removed before notifyDataSetChanged so the adapter redraws without it.
        stickerPack2.removeSticker(sticker2);
        owner2.notifyDataSetChanged();
        // The activity is cast and stored on the adapter here, so editorActivity is set even if no
        // earlier click set it.
        owner2.editorActivity = (StickerPackAdapter.EditorActivity) owner2.activity;
        owner2.editorActivity.refreshStickers();
    }
}
