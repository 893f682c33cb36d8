/*
 * Launches the installed app with the package name given below through its launcher intent, then
 * closes the bottom sheet.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vallerel.minovan.StickerPackDetailsActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OpenWhatsAppListener implements View.OnClickListener {
 public final StickerPackDetailsActivity activity;
 public final BottomSheetDialog dialog;

 public OpenWhatsAppListener(StickerPackDetailsActivity activity, BottomSheetDialog dialog) {
  this.activity = activity;
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View view) {
  Activity activity = this.activity;
  // getLaunchIntentForPackage returns null when that package isn't installed or has no launcher
  // entry. In that case only the sheet closes.
  Intent whatsappIntent = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
  if (whatsappIntent != null) {
   activity.startActivity(whatsappIntent);
  }
  dialog.cancel();
 }
}
