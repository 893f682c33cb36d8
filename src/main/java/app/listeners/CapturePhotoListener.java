/*
 * Starts a camera app to take a photo into a new file made by the details activity, and the result
 * returns to that activity under its camera request code. The bottom sheet closes only once the
 * capture has started.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.vallerel.minovan.StickerPackDetailsActivity;

import java.io.File;
import java.util.Objects;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CapturePhotoListener implements View.OnClickListener {
 public final StickerPackDetailsActivity activity;
 public final BottomSheetDialog dialog;

 public CapturePhotoListener(StickerPackDetailsActivity activity, BottomSheetDialog dialog) {
  this.activity = activity;
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View view) {
  StickerPackDetailsActivity activity = this.activity;
  Objects.requireNonNull(activity);
  Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
  // If no installed app handles image capture, the click does nothing and the sheet stays open.
  if (intent.resolveActivity(activity.getPackageManager()) != null) {
   File mImage = null;
   try {
    mImage = activity.createImageFile();
   } catch (Exception ex) {
    ex.printStackTrace();
    return;
   }
   // The authority has to match a FileProvider declared for the package name plus .provider. The
   // content URI lets the camera app write into the app's own file.
   Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", mImage);
   intent.putExtra("output", uri);
   activity.startActivityForResult(intent, StickerPackDetailsActivity.REQUEST_CAMERA);
   dialog.cancel();
  }
 }
}
