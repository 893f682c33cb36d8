/*
 * Opens a text editor sheet for the sticker currently selected in the editor screen and remembers
 * the sheet on the sticker.
 */
package app.sticker.textedit;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

import java.util.Objects;

public final class OpenSheetClickListener implements View.OnClickListener {

    public final ClipArtTextView sticker;


    public final Context context;


    public final FragmentManager fragmentManager;

    public OpenSheetClickListener(ClipArtTextView zPFSticker, Context context, FragmentManager fragmentManager) {
        this.sticker = zPFSticker;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public final void onClick(View view) {
        ClipArtTextView zPFSticker = this.sticker;
        Context context = this.context;
        FragmentManager fragmentManager = this.fragmentManager;
        Objects.requireNonNull(zPFSticker);

        // The context passed in must be an ImageEditorMainAppEditImage, or this cast throws
        // ClassCastException.
        ImageEditorMainAppEditImage viewObject = (ImageEditorMainAppEditImage) context;

        StickerItem stickerItem = viewObject.getSelectedStickerItem();

        // With no selected sticker item the click does nothing.
        if (stickerItem != null) {
            // The sheet is built from the sticker's own context, not the stored one, and the true
            // flag is passed through unchanged.
            TextEditorSheet textEditorSheet = new TextEditorSheet(zPFSticker.context, stickerItem, true);
            zPFSticker.textEditorSheet = textEditorSheet;
            // Shown through the supplied FragmentManager under a fixed tag.
            textEditorSheet.show(fragmentManager, "example Sheet");
        }
    }
}
