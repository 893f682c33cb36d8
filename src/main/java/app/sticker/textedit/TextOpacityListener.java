/*
 * Slider label formatter that also applies the slider value as the sticker's text opacity. It
 * rounds the 0..100 value, maps it to an alpha for the current text colour, stores the percent on
 * the editor's StickerItem and returns it as a whole-number label.
 */
package app.sticker.textedit;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;
import java.util.Objects;

public final class TextOpacityListener implements LabelFormatter {
    public final TextEditorSheet editor;

    @Override
    public final String getFormattedValue(float f) {
        TextEditorSheet textEditorSheet = this.editor;
        Objects.requireNonNull(textEditorSheet);
        int round = Math.round(f);
        // Only the alpha changes; the RGB part of the current text colour is kept.
        int h = ColorUtils.setAlphaComponent(textEditorSheet.textSticker.getTextView().getCurrentTextColor(), (int) TextEditorSheet.interpolate(0, 100, 0, 255, round));
        StickerItem stickerItem = textEditorSheet.stickerInfo;
        // left keeps the text opacity percent, which ColorSelectClickListener reads to keep the
        // opacity when the text colour changes.
        stickerItem.left = round;
        textEditorSheet.textSticker.getTextView().setTextColor(h);
        textEditorSheet.stickerInfo.sticker = textEditorSheet.textSticker;
        // Throws if the sheet's fontBgAdapter is null.
        Objects.requireNonNull(textEditorSheet.fontBgAdapter);
        return String.format(Locale.US, "%.0f", new Object[]{Float.valueOf(f)});
    }

    public TextOpacityListener(TextEditorSheet textEditorSheet) {
        this.editor = textEditorSheet;
    }
}
