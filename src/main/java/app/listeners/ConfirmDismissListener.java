/*
 * Dialog button handler that only dismisses its dialog. It holds no state, so its one shared
 * instance can serve every dialog it is set on.
 */
package app.listeners;

import android.content.DialogInterface;

import com.vallerel.minovan.CreatePackActivity;

public final class ConfirmDismissListener implements DialogInterface.OnClickListener {
 public static final ConfirmDismissListener instance = new ConfirmDismissListener();

 @Override
 public final void onClick(DialogInterface dialog, int which) {
  String str = CreatePackActivity.pendingPackageName;
  dialog.dismiss();
 }
}
