package app.listeners;

import android.view.View;

import com.vallerel.minovan.StickerPackDetailsActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Cancels the given bottom sheet dialog on click and does nothing more.
 */
public final class CancelDialogListener implements View.OnClickListener {
 public final BottomSheetDialog dialog;

 public CancelDialogListener(BottomSheetDialog dialog) {
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View view) {
  int i = StickerPackDetailsActivity.DEFAULT_VALUE;
  dialog.cancel();
 }
}
