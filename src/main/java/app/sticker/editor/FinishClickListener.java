/*
 * A dialog button handler that finishes the editor activity, whichever button was pressed, without
 * calling dismiss() on the dialog first.
 */
package app.sticker.editor;

import android.content.DialogInterface;

import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

public final class FinishClickListener implements DialogInterface.OnClickListener
{
    public final ImageEditorMainAppEditImage editor;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        editor.finish();
    }

    public FinishClickListener(ImageEditorMainAppEditImage editor)
    {
        this.editor = editor;
    }
}
