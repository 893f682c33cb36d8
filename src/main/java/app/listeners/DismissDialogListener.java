/*
 * Click handler for a view inside an alert dialog. It closes that dialog by calling dismiss() and
 * then cancel() on it.
 */
package app.listeners;

import android.view.View;

import com.vallerel.minovan.MainActivity;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
 public final AlertDialog dialog;

 public DismissDialogListener(AlertDialog dialog) {
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View view) {
  int i = MainActivity.DEFAULT_VALUE;
  dialog.dismiss();
  dialog.cancel();
 }
}
