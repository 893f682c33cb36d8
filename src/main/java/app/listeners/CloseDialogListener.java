package app.listeners;

import android.view.View;

import com.vallerel.minovan.StickerPackDetailsActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Cancels the given bottom sheet dialog on click. Nothing else happens.
 */
public final class CloseDialogListener implements View.OnClickListener {
 public final BottomSheetDialog dialog;

 public CloseDialogListener(BottomSheetDialog dialog) {
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View view) {
  int i = StickerPackDetailsActivity.DEFAULT_VALUE;
  dialog.cancel();
 }
}
