/*
 * Applies the tapped font row's typeface to the add-text dialog, reaching the dialog through the
 * holder's adapter and that adapter's listener.
 */
package app.sticker.textedit;

import android.graphics.Typeface;
import android.view.View;

public final class FontClickListener implements View.OnClickListener {

    public final FontSelectorAdapter.FontViewHolder holder;

    public FontClickListener(FontSelectorAdapter.FontViewHolder viewHolderVar) {
        this.holder = viewHolderVar;
    }

    public final void onClick(View view) {
        FontSelectorAdapter.FontViewHolder viewHolderVar = this.holder;

        FontSelectorAdapter adapter = viewHolderVar.adapter;

        // With no listener set the click does nothing; otherwise the listener must be an
        // AddTextDialog.FontListener or the cast below throws.
        if (adapter.listener != null) {
            FontSelectorAdapter ownerAdapter = viewHolderVar.adapter;
            // The holder's adapter position picks the font, so row 2 yields the third typeface the
            // adapter loaded.
            Typeface typeface = ownerAdapter.fonts.get(viewHolderVar.getAdapterPosition());

            AddTextDialog.FontListener listener = (AddTextDialog.FontListener) ownerAdapter.listener;

            AddTextDialog addTextDialog = listener.dialog;
            // Stores the choice on the dialog and previews it in the dialog's edit field at once.
            addTextDialog.selectedTypeface = typeface;
            addTextDialog.addTextEdit.setTypeface(typeface);
        }
    }
}
