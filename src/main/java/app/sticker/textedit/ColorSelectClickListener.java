/*
 * Applies a tapped swatch to the selected text sticker and moves the selection mark. Mode 1
 * recolours the text and mode 2 the background. Both keep the sticker's stored opacity by
 * rebuilding the alpha from its 0..100 percent. When the sticker has an editor sheet, both also
 * update the sheet's colour card and hide its selector icon. The recolouring runs only when the
 * adapter's context is ImageEditorMainAppEditImage; the selection update at the end runs in every
 * case.
 */
package app.sticker.textedit;

import android.content.Context;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

import java.util.Objects;

public class ColorSelectClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    /**
     * Captured at bind time; it indexes both the adapter's list and the activity's colorItems.
     */
    public final int position;


    public ColorSelectClickListener(ColorAdapter colorAdapter, int i) {
        this.adapter = colorAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        ColorAdapter adapter = this.adapter;
        int position = this.position;
        if (adapter.mode == 1) {
            Context context = adapter.context;
            if (context instanceof ImageEditorMainAppEditImage) {
                ImageEditorMainAppEditImage editImage = (ImageEditorMainAppEditImage) context;
                Objects.requireNonNull(editImage);
                if (position != -1) {
                    // left holds the text opacity percent. Example: left 50 makes mapRange return
                    // 127.5, cast to 127, so the new colour is drawn at alpha 127. selectedIndex
                    // must be a valid index into both items and stickers.
                    int textColor = ColorUtils.setAlphaComponent(editImage.colorItems.get(position).color, (int) ClipArtTextView.mapRange(0, 100, 0, 255, Math.round(editImage.textStickerManager.items.get(editImage.textStickerManager.selectedIndex).left)));
                    editImage.textStickerManager.stickers.get(editImage.textStickerManager.selectedIndex).getTextView().setTextColor(textColor);
                    if (editImage.textStickerManager.stickers.get(editImage.textStickerManager.selectedIndex).getTextEditorSheet() != null) {
                        editImage.textStickerManager.stickers.get(editImage.textStickerManager.selectedIndex).getTextEditorSheet().textColorCard.setCardBackgroundColor(textColor);
                        // The sheet's selector icon is hidden once a swatch from this list is
                        // chosen.
                        editImage.textStickerManager.stickers.get(editImage.textStickerManager.selectedIndex).getTextEditorSheet().textSelectorIcon.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else if (adapter.mode == 2) {
            Context context2 = adapter.context;
            if (context2 instanceof ImageEditorMainAppEditImage) {
                ImageEditorMainAppEditImage editImage2 = (ImageEditorMainAppEditImage) context2;
                // Same steps as mode 1, using top, the background opacity percent that
                // BackgroundOpacityListener stores.
                int backgroundColor = ColorUtils.setAlphaComponent(editImage2.colorItems.get(position).color, (int) ClipArtTextView.mapRange(0, 100, 0, 255, Math.round(editImage2.textStickerManager.items.get(editImage2.textStickerManager.selectedIndex).top)));
                editImage2.textStickerManager.stickers.get(editImage2.textStickerManager.selectedIndex).getTextView().setBackgroundColor(backgroundColor);
                Objects.requireNonNull(editImage2.colorItems.get(position));
                if (editImage2.textStickerManager.stickers.get(editImage2.textStickerManager.selectedIndex).getTextEditorSheet() != null) {
                    editImage2.textStickerManager.stickers.get(editImage2.textStickerManager.selectedIndex).getTextEditorSheet().backgroundColorCard.setCardBackgroundColor(backgroundColor);
                    editImage2.textStickerManager.stickers.get(editImage2.textStickerManager.selectedIndex).getTextEditorSheet().backgroundSelectorIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The second notify, after the position is stored, rebinds so only this swatch shows its
        // selector.
        this.adapter.notifyDataSetChanged();
        ColorAdapter colorAdapter = this.adapter;
        colorAdapter.selectedPosition = this.position;
        colorAdapter.notifyDataSetChanged();
    }
}
