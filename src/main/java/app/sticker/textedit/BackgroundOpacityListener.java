/*
 * Slider label formatter that also applies the slider value as the background opacity of the
 * sticker's text view. Each time a label is formatted, the 0..100 value is rounded, mapped to an
 * alpha, written into the background colour and recorded on the editor's StickerItem.
 */
package app.sticker.textedit;

import android.graphics.drawable.ColorDrawable;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;
import java.util.Objects;

public final class BackgroundOpacityListener implements LabelFormatter {
    public final TextEditorSheet editor;

    @Override
    public final String getFormattedValue(float f) {
        TextEditorSheet textEditorSheet = this.editor;
        Objects.requireNonNull(textEditorSheet);
        int round = Math.round(f);
        // The background must be a ColorDrawable or the cast throws; only the alpha byte changes
        // and the RGB part stays as it was.
        int h = ColorUtils.setAlphaComponent(((ColorDrawable) textEditorSheet.textSticker.getTextView().getBackground()).getColor(), (int) TextEditorSheet.interpolate(0, 100, 0, 255, round));
        textEditorSheet.textSticker.getTextView().setBackgroundColor(h);
        StickerItem stickerItem = textEditorSheet.stickerInfo;
        // top keeps the background opacity percent; ColorSelectClickListener reads top back to
        // keep this opacity when a new background colour is picked.
        stickerItem.top = round;
        stickerItem.sticker = textEditorSheet.textSticker;
        // "%.0f" prints the label without decimals, e.g. 42.6 shows as "43".
        return String.format(Locale.US, "%.0f", new Object[]{Float.valueOf(f)});
    }

    public BackgroundOpacityListener(TextEditorSheet textEditorSheet) {
        this.editor = textEditorSheet;
    }
}
