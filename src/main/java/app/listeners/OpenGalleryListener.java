/*
 * Closes the bottom sheet and opens the photo picker for a result under the details screen's
 * gallery request code, then shows an interstitial ad. The picked photos come back to the details
 * activity's onActivityResult with that code.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.vallerel.minovan.StickerPackDetailsActivity;
import com.vallerel.minovan.admanager.MyApplication;
import com.vallerel.minovan.gallery.PickPhotosActivity;

import java.util.Objects;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OpenGalleryListener implements View.OnClickListener {
 public final StickerPackDetailsActivity activity;
 public final BottomSheetDialog dialog;

 public OpenGalleryListener(StickerPackDetailsActivity activity, BottomSheetDialog dialog) {
  this.activity = activity;
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View view) {
  Objects.requireNonNull(activity);
  dialog.cancel();
  activity.startActivityForResult(new Intent(activity, PickPhotosActivity.class), StickerPackDetailsActivity.REQUEST_GALLERY);
  MyApplication.showInterstitialAd(activity);
 }
}
