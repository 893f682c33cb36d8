package app.sticker.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The preview's Share: sends the sticker image to another app through a chooser, then closes the
 * preview. The sticker file is handed out through the app's FileProvider.
 */
public final class ShareImageClickListener implements View.OnClickListener {
    public final Uri imageUri;
    public final Context context;
    public final AlertDialog dialog;

    public ShareImageClickListener(Uri imageUri, Context context, AlertDialog dialog) {
        this.imageUri = imageUri;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(imageUri.getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share sticker"));
        dialog.dismiss();
    }
}
