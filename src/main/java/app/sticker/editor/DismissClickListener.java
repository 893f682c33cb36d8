/*
 * A dialog button handler that dismisses the dialog it is attached to, whichever button was
 * pressed.
 */
package app.sticker.editor;

import android.content.DialogInterface;

import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
    /**
     * It holds no state, so this one shared instance serves every dialog.
     */
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String str = ImageEditorMainAppEditImage.TAG;
        dialog.dismiss();
    }
}
