/*
 * Click handler for one row of the font picker: it reports the row's typeface to the adapter's
 * listener and moves the adapter's highlight to that row.
 */
package app.sticker.textedit;

import android.graphics.Typeface;
import android.view.View;

public final class TypefaceItemClickListener implements View.OnClickListener {

    public final FontSelectorAdapter.FontViewHolder itemHolder;

    @Override
    public final void onClick(View view) {
        FontSelectorAdapter adapter = this.itemHolder.adapter;
        FontSelectorAdapter.FontSelectListener fontListener = adapter.listener;
        // The typeface is looked up by layout position, and the listener is told before the
        // position check below.
        Typeface typeface = adapter.fonts.get(this.itemHolder.getLayoutPosition());
        fontListener.onFontSelected(typeface);

        // -1 means the row has no adapter position; otherwise the old and new rows are both
        // rebound, so the previous highlight clears and the new one is drawn.
        if (this.itemHolder.getAdapterPosition() != -1) {
            this.itemHolder.adapter.notifyItemChanged(this.itemHolder.adapter.selectedIndex);
            this.itemHolder.adapter.selectedIndex = this.itemHolder.getAdapterPosition();
            this.itemHolder.adapter.notifyItemChanged(this.itemHolder.adapter.selectedIndex);
        }

    }

    public TypefaceItemClickListener(FontSelectorAdapter.FontViewHolder itemHolder) {
        this.itemHolder = itemHolder;
    }

}
