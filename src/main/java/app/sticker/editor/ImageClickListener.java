package app.sticker.editor;

import android.graphics.BitmapFactory;
import android.view.View;

public final class ImageClickListener implements View.OnClickListener
{
    public final StickerPickerDialog.StickerAdapter.StickerViewHolder holder;

    /**
     * The sticker resource at the holder's layout position is decoded only when a listener is set.
     * dialog.dismiss() runs either way.
     */
    @Override
    public final void onClick(View view) {
        StickerPickerDialog.StickerAdapter.StickerViewHolder viewHolder = holder;
        StickerPickerDialog dialog = viewHolder.adapter.dialog;
        StickerPickerDialog.OnStickerSelectedListener listener = dialog.listener;
        if (listener != null) {
            listener.onStickerSelected(BitmapFactory.decodeResource(dialog.getResources(), viewHolder.adapter.resourceIds[viewHolder.getLayoutPosition()]));
        }
        viewHolder.adapter.dialog.dismiss();
    }

    public ImageClickListener(StickerPickerDialog.StickerAdapter.StickerViewHolder holder)
    {
        this.holder = holder;
    }
}
