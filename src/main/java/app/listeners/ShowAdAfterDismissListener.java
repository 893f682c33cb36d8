/*
 * Dismisses the dialog and then shows an interstitial ad, but only when the activity's adGate
 * reports no premium status.
 */
package app.listeners;

import android.content.DialogInterface;

import com.vallerel.minovan.StickerPackDetailsActivity;
import com.vallerel.minovan.admanager.MyApplication;

import java.util.Objects;

public final class ShowAdAfterDismissListener implements DialogInterface.OnClickListener {
 public final StickerPackDetailsActivity activity;

 public ShowAdAfterDismissListener(StickerPackDetailsActivity activity) {
  this.activity = activity;
 }

 @Override
 public final void onClick(DialogInterface dialog, int which) {
  StickerPackDetailsActivity activity = this.activity;
  Objects.requireNonNull(activity);
  // The dialog is dismissed whatever the premium state is. Only the ad depends on it.
  dialog.dismiss();
  if (!activity.adGate.isPremium()) {
   MyApplication.showInterstitialAd(activity);
  }
 }
}
