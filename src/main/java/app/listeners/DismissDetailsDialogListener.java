/*
 * Stateless dialog button handler that only dismisses the dialog. Its single shared instance can
 * be reused for any dialog on the details screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.vallerel.minovan.StickerPackDetailsActivity;

public final class DismissDetailsDialogListener implements DialogInterface.OnClickListener {
 public static final DismissDetailsDialogListener instance = new DismissDetailsDialogListener();

 @Override
 public final void onClick(DialogInterface dialog, int which) {
  int i = StickerPackDetailsActivity.DEFAULT_VALUE;
  dialog.dismiss();
 }
}
