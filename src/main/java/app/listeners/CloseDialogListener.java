package app.listeners;

import android.view.View;

import com.vallerel.minovan.StickerPackDetailsActivity;

import d.g.b.d.g.d_2;

/**
 * Cancels the given d_2 dialog on click. Nothing else happens.
 */
public final class CloseDialogListener implements View.OnClickListener {
 public final d_2 dialog;

 public CloseDialogListener(d_2 dialog) {
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View view) {
  d_2 dialog = this.dialog;
  int i = StickerPackDetailsActivity.DEFAULT_VALUE;
  dialog.cancel();
 }
}
