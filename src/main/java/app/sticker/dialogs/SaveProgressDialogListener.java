/*
 * Runs when saving is confirmed. It inflates the progress layout and stores its done button,
 * heading and progress bar on the adapter, where ProgressRunnable and SaveImageClickListener reach
 * them. It loads a native ad into the layout's container and wires the done button to a
 * SaveImageClickListener that carries the new dialog. Finally it shows the dialog and starts the
 * progress chain after 30 ms.
 */
package app.sticker.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallerel.minovan.R;
import com.vallerel.minovan.admanager.MyApplication;
import com.daimajia.numberprogressbar.NumberProgressBar;

public final class SaveProgressDialogListener implements DialogInterface.OnClickListener {
    public final StickerPackAdapter owner;
    public final Context context;
    public final AlertDialog dialog;
    public final Uri imageUri;

    public SaveProgressDialogListener(StickerPackAdapter owner2, Context context2, AlertDialog dialog2, Uri imageUri2) {
        this.owner = owner2;
        this.context = context2;
        this.dialog = dialog2;
        this.imageUri = imageUri2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StickerPackAdapter owner2 = this.owner;
        Context context2 = this.context;
        AlertDialog dialog2 = this.dialog;
        Uri imageUri2 = this.imageUri;
        View mView = LayoutInflater.from(owner2.activity).inflate(R.layout.save_progress_dialog_view, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner2.activity);
        builder.setView(mView);
        FrameLayout nativeContainer = (FrameLayout) mView.findViewById(R.id.nativeContainer);
        // These assignments overwrite the adapter's fields, so ProgressRunnable drives only the
        // most recently opened progress dialog.
        owner2.doneButton = (ConstraintLayout) mView.findViewById(R.id.doneButton);
        owner2.headingText = (TextView) mView.findViewById(R.id.txtheading);
        owner2.progressBar = (NumberProgressBar) mView.findViewById(R.id.number_progress_bar);
        androidx.appcompat.app.AlertDialog progressDialog = builder.create();
        MyApplication.loadNativeAdWithView(nativeContainer, null);
        // The progress dialog is created before this wiring so SaveImageClickListener can dismiss
        // it once the file is written.
        owner2.doneButton.setOnClickListener(new SaveImageClickListener(owner2, context2, dialog2, imageUri2, progressDialog));
        progressDialog.show();
        // The first step runs 30 ms later, by which time the dialog has been shown and the done
        // button wired.
        new Handler().postDelayed(new ProgressRunnable(owner2), 30);
    }
}
