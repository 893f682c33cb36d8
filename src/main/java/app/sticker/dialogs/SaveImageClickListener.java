/*
 * Saves the sticker image to external storage when the progress dialog's done button is pressed.
 * It hides the button, resets the adapter's shared progress and count, loads the bitmap from the
 * URI and picks an unused random name in a MinoVan folder. It writes the image as JPEG at quality
 * 90, has the media scanner index the file, shows an interstitial ad and dismisses the progress
 * dialog. If the write fails it deletes the file, dismisses the dialog and shows a toast instead.
 */
package app.sticker.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.vallerel.minovan.admanager.MyApplication;

import common.util.StickerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public final class SaveImageClickListener implements View.OnClickListener {
    public final StickerPackAdapter owner;
    public final Context context;
    public final AlertDialog dialog;
    public final Uri imageUri;
    public final androidx.appcompat.app.AlertDialog progressDialog;

    public SaveImageClickListener(StickerPackAdapter owner2, Context context2, AlertDialog dialog2, Uri imageUri2, androidx.appcompat.app.AlertDialog progressDialog2) {
        this.owner = owner2;
        this.context = context2;
        this.dialog = dialog2;
        this.imageUri = imageUri2;
        this.progressDialog = progressDialog2;
    }

    @Override
    public final void onClick(View view) {
        StickerPackAdapter owner2 = this.owner;
        Context context2 = this.context;
        Uri imageUri2 = this.imageUri;
        androidx.appcompat.app.AlertDialog progressDialog2 = this.progressDialog;
        // 8 is View.GONE; progress and count return to 0 so a later progress run starts from the
        // beginning.
        owner2.doneButton.setVisibility(8);
        owner2.progress = 0;
        owner2.count = 0;
        Bitmap bitmap = null;
        try {
            // If reading fails, bitmap stays null, the compress call below throws inside the
            // catch-all block, the empty file is removed and a failure is shown.
            bitmap = MediaStore.Images.Media.getBitmap(context2.getContentResolver(), imageUri2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        new Random().nextInt(10000);
        String root = Environment.getExternalStorageDirectory().toString();
        // The folder path joins the external storage root with "/MinoVan/".
        File myDir = new File(StickerUtils.joinPath(root, "/MinoVan/"));
        // mkdirs also creates missing parents, and its result is not checked, so a folder that
        // can't be made surfaces as a write failure below.
        myDir.mkdirs();
        // The name uses a random number from 0 to 9999, e.g. "Image-4821.jpg"; a name already
        // taken is drawn again.
        File file = new File(myDir, "Image-" + new Random().nextInt(10000) + ".jpg");
        while (file.exists()) {
            file = new File(myDir, "Image-" + new Random().nextInt(10000) + ".jpg");
        }
        // try-with-resources closes the stream before the catch block runs, so the file is closed
        // when it is deleted.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            progressDialog2.dismiss();
            Toast.makeText(context2, "Failed to save Image", Toast.LENGTH_SHORT).show();
            return;
        }
        // The new path goes to the media scanner with no MIME type; a MediaScanCallback for this
        // adapter receives the completion.
        MediaScannerConnection.scanFile(owner2.activity, new String[]{file.toString()}, null, new MediaScanCallback(owner2));
        MyApplication.showInterstitialAd((Activity) owner2.activity);
        progressDialog2.dismiss();
    }
}
