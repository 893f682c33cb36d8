/*
 * Selects the tapped clip-art sticker: stores its index in the manager, notifies the editor
 * activity when that activity is the context, then has the manager refresh its views.
 */
package app.sticker.textedit;

import android.content.Context;
import android.view.View;

import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

import java.util.Objects;

public final class EditorItemClickListener implements View.OnClickListener {
    public final ClipArtManager owner;

    @Override
    public final void onClick(View view) {
        ClipArtManager manager = this.owner;
        Objects.requireNonNull(manager);
        StickerClipArtView textStickerView = (StickerClipArtView) view;
        // indexOf gives -1 for a view that is not in the list.
        int indexOf = manager.views.indexOf(textStickerView);
        manager.selectedIndex = indexOf;
        Context context = manager.context;
        if (context instanceof ImageEditorMainAppEditImage) {
            ImageEditorMainAppEditImage editImage = (ImageEditorMainAppEditImage) context;
            int edgeLength = manager.clipArts.get(indexOf).position;
            int alpha = manager.clipArts.get(manager.selectedIndex).layer;
            editImage.onClipArtSelected();
        }
        // The refresh runs whether or not the context is the editor activity.
        manager.refreshViews();
    }

    public EditorItemClickListener(ClipArtManager manager) {
        this.owner = manager;
    }
}
