/*
 * Tapping the large sticker image starts ActivityImageView with the image URI as a string extra
 * named "uri". It then shows an interstitial ad on the adapter's activity and cancels the sticker
 * dialog.
 */
package app.sticker.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vallerel.minovan.ActivityImageView;
import com.vallerel.minovan.admanager.MyApplication;

import java.util.Objects;

public final class OpenImageClickListener implements View.OnClickListener {
    public final StickerPackAdapter owner;
    public final Context context;
    public final Uri imageUri;
    public final AlertDialog dialog;

    public OpenImageClickListener(StickerPackAdapter owner2, Context context2, Uri imageUri2, AlertDialog dialog2) {
        this.owner = owner2;
        this.context = context2;
        this.imageUri = imageUri2;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        StickerPackAdapter owner2 = this.owner;
        Context context2 = this.context;
        Uri imageUri2 = this.imageUri;
        AlertDialog dialog2 = this.dialog;
        // Fails early with NullPointerException when no adapter was given, before any intent is
        // built.
        Objects.requireNonNull(owner2);
        Intent intent = new Intent(context2, ActivityImageView.class);
        // toString is called on imageUri, so it must not be null; the viewer receives the string
        // form, not the Uri.
        intent.putExtra("uri", imageUri2.toString());
        context2.startActivity(intent);
        MyApplication.showInterstitialAd((Activity) owner2.activity);
        dialog2.cancel();
    }
}
