/*
 * Each instance is bound to one adapter and a fixed index into its font list, and on click
 * resolves that entry's font resource into a Typeface for the editor screen.
 */
package app.sticker.textedit;

import android.content.Context;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

/**
 * Sets the clicked font on the editor's selected text sticker.
 */
public final class FontItemClickListener implements View.OnClickListener {
    public final FontAdapter editor;

    public final int index;

    public FontItemClickListener(FontAdapter stickerAdapter, int i) {
        this.editor = stickerAdapter;
        this.index = i;
    }

    public final void onClick(View view) {
        FontAdapter stickerAdapter = this.editor;
        Context context = stickerAdapter.context;
        // Only an ImageEditorMainAppEditImage context receives the font; with any other context
        // the click is a no-op.
        if (context instanceof ImageEditorMainAppEditImage) {
            ((ImageEditorMainAppEditImage) context).onFontSelected(ResourcesCompat.getFont(context, stickerAdapter.fonts.get(index).fontRes));
        }
    }
}
