/*
 * Dialog button handler that saves the pack through StickerUtils.savePack. It reads activity.pack
 * at click time, so the pack the details screen holds at that moment is the one saved.
 */
package app.listeners;

import android.content.DialogInterface;

import com.vallerel.minovan.StickerPackDetailsActivity;

import app.sticker.maker.util.StickerUtils;

public final class SaveStickerPackListener implements DialogInterface.OnClickListener {
 public final StickerPackDetailsActivity activity;

 public SaveStickerPackListener(StickerPackDetailsActivity activity) {
  this.activity = activity;
 }

 @Override
 public final void onClick(DialogInterface dialog, int which) {
  StickerPackDetailsActivity activity = this.activity;
  StickerUtils.savePack(activity.pack, activity);
 }
}
