package app.sticker.editor;

import android.view.View;

import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

public final class EditorButtonClickListener implements View.OnClickListener
{
    public final ImageEditorMainAppEditImage editor;

    /**
     * Every click clears the text sticker and clip-art selections. The clicked view is not
     * used.
     */
    @Override
    public final void onClick(View unused) {
        ImageEditorMainAppEditImage imageEditor = editor;
        imageEditor.clearSelections();
    }

    public EditorButtonClickListener(ImageEditorMainAppEditImage editor)
    {
        this.editor = editor;
    }
}
