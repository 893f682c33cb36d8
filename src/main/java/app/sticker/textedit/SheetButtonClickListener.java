/*
 * Forwards every click to the owning sheet's listener as onSheetButtonClick; that listener must be
 * set before a click arrives.
 */
package app.sticker.textedit;

import android.view.View;

public final class SheetButtonClickListener implements View.OnClickListener {
    public final TextEditorSheet owner;

    @Override
    public final void onClick(View view) {
        this.owner.listener.onSheetButtonClick();
    }

    public SheetButtonClickListener(TextEditorSheet textEditorSheet) {
        this.owner = textEditorSheet;
    }
}
