package app.sticker.editor;

import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

import app.sticker.textedit.AddTextDialog;

/**
 * The add-text dialog's listener: it names the editor that the new text sticker goes to.
 */
public final class AddTextHandler implements AddTextDialog.AddTextListener {
    public final ImageEditorMainAppEditImage activity;

    public AddTextHandler(ImageEditorMainAppEditImage activity) {
        this.activity = activity;
    }
}
