/*
 * Checks the create pack form on click. The first empty field, pack name before creator, gets an
 * error message on itself. When both fields hold text, the activity's icon picker is shown with
 * both inputs.
 */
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

 @Override
 public final void onClick(View view) {
  EditText editText;
  String message;
  CreatePackActivity activity = this.activity;
  // Each click sets at most one error. The creator field is only checked once the name is filled.
  if (TextUtils.isEmpty(activity.packNameInput.getText())) {
   editText = activity.packNameInput;
   message = "Package name is required!";
  } else if (TextUtils.isEmpty(activity.authorInput.getText())) {
   editText = activity.authorInput;
   message = "Creator is required!";
  } else {
   if (!TextUtils.isEmpty(activity.packNameInput.getText()) && !TextUtils.isEmpty(activity.authorInput.getText())) {
    activity.showIconPicker(activity.packNameInput, activity.authorInput);
    return;
   }
   return;
  }
  editText.setError(message);
 }
}
