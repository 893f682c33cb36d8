/*
 * Puts a fixed bitmap into the editor's source image view when run. The editor and bitmap are
 * bound at construction, so the call can be posted and run later; since it changes a view, it must
 * run on that view's thread.
 */
package app.sticker.editor;

import android.graphics.Bitmap;

import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

public final class SetBitmapRunnable implements Runnable
{
    public final ImageEditorMainAppEditImage editor;

    public final Bitmap bitmap;

    @Override
    public final void run() {
        editor.photoEditorView.getSource().setImageBitmap(bitmap);
    }

    public SetBitmapRunnable(ImageEditorMainAppEditImage editor, Bitmap bitmap)
    {
        this.editor = editor;
        this.bitmap = bitmap;
    }
}
