/*
 * Opens a dialog for one sticker when its item is clicked. It inflates the sticker view layout,
 * shows it and then gives each control its own listener. Tapping the image opens the image viewer,
 * and the other buttons handle the cover, saving, deleting and sharing. All five listeners get the
 * same dialog so they can close it. The adapter's context and sticker pack and the sticker's image
 * URI are read once and shared by every listener.
 */
package app.sticker.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallerel.minovan.R;
import com.vallerel.minovan.stickermodule.Sticker;
import com.vallerel.minovan.stickermodule.StickerPack;
import com.jsibbold.zoomage.ZoomageView;

public final class StickerViewClickListener implements View.OnClickListener {
    public final StickerPackAdapter owner;
    public final Sticker sticker;
    public final int position;

    public StickerViewClickListener(StickerPackAdapter owner2, Sticker sticker2, int position2) {
        this.owner = owner2;
        this.sticker = sticker2;
        this.position = position2;
    }

    @Override
    public final void onClick(View view) {
        StickerPackAdapter owner2 = this.owner;
        Sticker sticker2 = this.sticker;
        Context context = owner2.context;
        Uri imageUri = sticker2.imageUri;
        StickerPack stickerPack = owner2.stickerPack;
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(owner2.activity);
        View mView = LayoutInflater.from(owner2.activity).inflate(R.layout.show_sticker_view, null);
        ZoomageView mZoomageView = (ZoomageView) mView.findViewById(R.id.dialog_image);
        TextView btnShare = (TextView) mView.findViewById(R.id.btnShare);
        TextView btnDelete = (TextView) mView.findViewById(R.id.btnDelete);
        TextView btnSaved = (TextView) mView.findViewById(R.id.btnSaved);
        TextView btnSetCover = (TextView) mView.findViewById(R.id.btnCover);
        mBuilder.setView(mView);
        AlertDialog dialog = mBuilder.create();
        dialog.show();
        // Listeners are attached after show; the views are the same objects the shown dialog
        // displays, so clicks still reach them.
        mZoomageView.setOnClickListener(new OpenImageClickListener(owner2, context, imageUri, dialog));
        btnSetCover.setOnClickListener(new SetCoverClickListener(owner2, context, imageUri, stickerPack, dialog));
        btnSaved.setOnClickListener(new SaveConfirmClickListener(owner2, context, dialog, imageUri));
        btnDelete.setOnClickListener(new ConfirmDeleteStickerClickListener(owner2, stickerPack, context, dialog, sticker2));
        btnShare.setOnClickListener(new ShareImageClickListener(imageUri, context, dialog));
        // A sticker with no image URI still gets the dialog with an empty image view, and every
        // listener receives the null URI.
        if (imageUri != null) {
            mZoomageView.setImageURI(imageUri);
        }
    }
}
