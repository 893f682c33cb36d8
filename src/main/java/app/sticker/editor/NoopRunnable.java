/*
 * A shared Runnable whose run changes no state, so posting it has no visible effect.
 */
package app.sticker.editor;

import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

public final class NoopRunnable implements Runnable
{
    public static final NoopRunnable instance = new NoopRunnable();

    @Override
    public final void run() {
        String str = ImageEditorMainAppEditImage.TAG;
    }
}
