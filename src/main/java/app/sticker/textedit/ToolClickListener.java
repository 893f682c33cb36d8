package app.sticker.textedit;

import android.content.Context;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

/**
 * Forwards a tool click to the host activity.
 */
public final class ToolClickListener implements View.OnClickListener {
    public final FontAdapter editor;

    public final int index;

    public ToolClickListener(FontAdapter stickerAdapter, int i) {
        this.editor = stickerAdapter;
        this.index = i;
    }

    public final void onClick(View view) {
        FontAdapter stickerAdapter = this.editor;
        Context context = stickerAdapter.context;
        // In any other context the click is ignored.
        if (context instanceof ImageEditorMainAppEditImage) {
            ((ImageEditorMainAppEditImage) context).onToolItemClicked(ResourcesCompat.getFont(context, stickerAdapter.fonts.get(index).fontRes));
        }
    }
}
