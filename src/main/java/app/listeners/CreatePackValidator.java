package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.vallerel.minovan.CreatePackActivity;

public final class CreatePackValidator implements View.OnClickListener {
 public final CreatePackActivity activity;

 public CreatePackValidator(CreatePackActivity activity) {
  this.activity = activity;
 }

 /**
  * The package name is checked first, then the creator. Only the first empty field gets an error,
  * and the pack is created only when both hold text.
  */
 @Override
 public final void onClick(View view) {
  EditText editText;
  String message;
  CreatePackActivity activity = this.activity;
  if (TextUtils.isEmpty(activity.packageNameInput.getText())) {
   editText = activity.packageNameInput;
   message = "Package name is required!";
  } else if (TextUtils.isEmpty(activity.creatorInput.getText())) {
   editText = activity.creatorInput;
   message = "Creator is required!";
  } else {
   if (!TextUtils.isEmpty(activity.packageNameInput.getText()) && !TextUtils.isEmpty(activity.creatorInput.getText())) {
    activity.createPack(activity.packageNameInput, activity.creatorInput);
    return;
   }
   return;
  }
  editText.setError(message);
 }
}
