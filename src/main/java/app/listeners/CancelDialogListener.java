package app.listeners;

import android.view.View;

import com.vallerel.minovan.StickerPackDetailsActivity;

import d.g.b.d.g.d_2;

/**
 * Cancels the given d_2 dialog on click and does nothing more.
 */
public final class CancelDialogListener implements View.OnClickListener {
 public final d_2 dialog;

 public CancelDialogListener(d_2 dialog) {
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View view) {
  d_2 dialog = this.dialog;
  int i = StickerPackDetailsActivity.DEFAULT_VALUE;
  dialog.cancel();
 }
}
