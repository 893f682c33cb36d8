/*
 * Confirms the new pack dialog. It stores the typed pack name and creator in static fields of
 * CreatePackActivity, opens the photo picker for a result under request code 543, and dismisses
 * the dialog. When isPremium() returns false, an interstitial ad follows the dismiss.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.vallerel.minovan.CreatePackActivity;
import com.vallerel.minovan.admanager.MyApplication;
import com.vallerel.minovan.gallery.PickPhotosActivity;

public final class CreatePackConfirmListener implements DialogInterface.OnClickListener {
 public final CreatePackActivity activity;
 public final EditText creatorInput;
 public final EditText packageNameInput;

 public CreatePackConfirmListener(CreatePackActivity activity, EditText packageNameInput, EditText creatorInput) {
  this.activity = activity;
  this.packageNameInput = packageNameInput;
  this.creatorInput = creatorInput;
 }

 @Override
 public final void onClick(DialogInterface dialog, int which) {
  CreatePackActivity activity = this.activity;
  EditText packageNameInput = this.packageNameInput;
  EditText creatorInput = this.creatorInput;
  // hasMedia holds the isPremium() answer, and false leads to the branch that shows an ad.
  boolean hasMedia = activity.subscriptionManager.isPremium();
  String packageName = packageNameInput.getText().toString();
  String creator = creatorInput.getText().toString();
  if (!hasMedia) {
   // These are set before the picker starts, so both values are in place by the time its result
   // comes back to the activity.
   CreatePackActivity.pendingPackageName = packageName;
   CreatePackActivity.pendingCreator = creator;
   activity.startActivityForResult(new Intent(activity, PickPhotosActivity.class), 543);
   dialog.dismiss();
   MyApplication.showInterstitialAd(activity);
   return;
  }
  CreatePackActivity.pendingPackageName = packageName;
  CreatePackActivity.pendingCreator = creator;
  activity.startActivityForResult(new Intent(activity, PickPhotosActivity.class), 543);
  dialog.dismiss();
 }
}
