/*
 * Confirms deleting the pack shown on the details screen. It removes the pack from
 * StickerPackRegistry by identifier, returns RESULT_OK with a refresh flag, shows an interstitial
 * ad and finishes.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.vallerel.minovan.StickerPackDetailsActivity;
import com.vallerel.minovan.admanager.MyApplication;

import java.util.Objects;

import app.sticker.dialogs.StickerPackRegistry;

public final class DeleteStickerPackListener implements DialogInterface.OnClickListener {
 public final StickerPackDetailsActivity activity;

 public DeleteStickerPackListener(StickerPackDetailsActivity activity) {
  this.activity = activity;
 }

 @Override
 public final void onClick(DialogInterface dialog, int which) {
  StickerPackDetailsActivity activity = this.activity;
  Objects.requireNonNull(activity);
  dialog.dismiss();
  StickerPackRegistry.removePack(activity.pack.identifier);
  Intent intent = new Intent();
  // The refresh extra set to true tells the previous screen, through the result intent, to reload
  // its packs.
  intent.putExtra("refresh", true);
  activity.setResult(Activity.RESULT_OK, intent);
  MyApplication.showInterstitialAd(activity);
  activity.finish();
  // The toast is shown after finish(). Toasts aren't tied to the activity's window, so it still
  // appears.
  Toast.makeText(activity, "Sticker Pack deleted", Toast.LENGTH_SHORT).show();
 }
}
