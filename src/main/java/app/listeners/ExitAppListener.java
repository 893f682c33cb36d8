/*
 * Closes the exit dialog and then the whole app. finishAffinity() finishes the main activity and
 * every activity below it in the task that shares its affinity.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.vallerel.minovan.MainActivity;

import java.util.Objects;

import androidx.appcompat.app.AlertDialog;

public final class ExitAppListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public ExitAppListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        dialog.dismiss();
        dialog.cancel();
        activity.finishAffinity();
    }
}
