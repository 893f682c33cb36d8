/*
 * Stateless button handler that dismisses its dialog. Its one shared instance is reused wherever
 * it is set.
 */
package app.listeners;

import android.content.DialogInterface;

import com.vallerel.minovan.MainActivity;

public final class DismissMainDialogListener implements DialogInterface.OnClickListener {
 public static final DismissMainDialogListener instance = new DismissMainDialogListener();

 @Override
 public final void onClick(DialogInterface dialog, int which) {
  int i = MainActivity.DEFAULT_VALUE;
  dialog.dismiss();
 }
}
