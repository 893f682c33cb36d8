package app.listeners;

import android.content.Intent;
import android.view.View;

import com.vallerel.minovan.StickerPackDetailsActivity;
import com.vallerel.minovan.admanager.MyApplication;
import com.vallerel.minovan.gallery.PickPhotosActivity;

import java.util.Objects;

import b.o.b.c_2;
import d.g.b.d.g.d_2;

/**
 * Cancels the dialog and starts the photo picker for a result under request code 106. Then it
 * shows an interstitial ad.
 */
public final class OpenGalleryListener implements View.OnClickListener {
 public final StickerPackDetailsActivity activity;
 public final d_2 dialog;

 public OpenGalleryListener(StickerPackDetailsActivity activity, d_2 dialog) {
  this.activity = activity;
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View view) {
  c_2 activity = this.activity;
  d_2 dialog = this.dialog;
  Objects.requireNonNull(activity);
  dialog.cancel();
  activity.startActivityForResult(new Intent(activity, PickPhotosActivity.class), 106);
  MyApplication.showInterstitialAd(activity);
 }
}
