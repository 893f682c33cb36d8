/*
 * Stores the picked colour in the dialog's colorCode, which ApplyTextClickListener later puts into
 * the text style, and recolours the input text at once as a preview.
 */
package app.sticker.editor;

public final class ColorPickerListener implements ColorPickerAdapter.OnColorSelectedListener
{
    public final TextEditorDialog editor;

    @Override
    public final void onColorSelected(int color) {
        final TextEditorDialog dialog = editor;
        dialog.colorCode = color;
        dialog.textInput.setTextColor(color);
    }

    public ColorPickerListener(TextEditorDialog editor)
    {
        this.editor = editor;
    }
}
