/*
 * Dialog button handler that holds no state, so its single static instance can be set on any
 * number of dialogs. It only dismisses the dialog clicked.
 */
package app.listeners;

import android.content.DialogInterface;

import com.vallerel.minovan.StickerPackDetailsActivity;

public final class DismissStickerDialogListener implements DialogInterface.OnClickListener {
 public static final DismissStickerDialogListener instance = new DismissStickerDialogListener();

 @Override
 public final void onClick(DialogInterface dialog, int which) {
  int i = StickerPackDetailsActivity.DEFAULT_VALUE;
  dialog.dismiss();
 }
}
