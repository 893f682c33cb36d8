package app.listeners;

import android.view.View;

import com.vallerel.minovan.MainActivity;

import b.b.c.i_2;

/**
 * Closes the given dialog. Both dismiss and cancel are called on it.
 */
public final class DismissDialogListener implements View.OnClickListener {
 public final i_2 dialog;

 public DismissDialogListener(i_2 dialog) {
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View view) {
  i_2 dialog = this.dialog;
  int i = MainActivity.DEFAULT_VALUE;
  dialog.dismiss();
  dialog.cancel();
 }
}
