/*
 * Turns the text typed in the dialog into a text edit on the photo editor when the apply view is
 * clicked. The click hides the soft keyboard, dismisses the dialog, reads the text and locks the
 * input view against further editing. Only when the text is non-empty and the dialog has a
 * listener does it render the input view into a bitmap and call photoEditor.editText with the text
 * and a style carrying the dialog's colorCode. The dialog's colorCode is set earlier by
 * ColorPickerListener.
 */
package app.sticker.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

import ja.burhanrashid52.photoeditor.TextStyleBuilder;

public final class ApplyTextClickListener implements View.OnClickListener
{
    public final TextEditorDialog editor;

    @Override
    public final void onClick(final View view) {
        final TextEditorDialog dialog = editor;
        dialog.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        dialog.dismiss();
        final String string = dialog.textInput.getText().toString();
        dialog.inputView.setCursorVisible(false);
        dialog.inputView.setFocusable(false);
        dialog.inputView.setEnabled(false);
        dialog.inputView.setEnabled(false);
        dialog.inputView.setInputType(524288);
        dialog.inputView.clearFocus();
        // TextUtils.isEmpty is true for null or zero length, so whitespace-only text such as " "
        // still goes on to editText.
        if (!TextUtils.isEmpty((CharSequence)string) && dialog.listener != null) {
            final int colorCode = dialog.colorCode;
            final Context context = dialog.getContext();
            final View textView = dialog.textInput;
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            // A raw pixel count has zero mode bits, so MeasureSpec reads it as UNSPECIFIED with
            // that size, and the view takes its natural size.
            textView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
            textView.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            textView.buildDrawingCache();
            // ARGB_8888 uses 4 bytes per pixel, so a 500 by 100 measurement allocates 200,000
            // bytes; createBitmap throws if either measured side is 0.
            final Bitmap bitmap = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            textView.draw(new Canvas(bitmap));
            final TextEditorDialog.TextEditorListener listener = dialog.listener;
            final TextStyleBuilder styleBuilder = new TextStyleBuilder();
            // Only the colour goes into the style; size and font are left at the builder's
            // defaults.
            styleBuilder.withTextColor(colorCode);
            // The listener must be an ImageEditorMainAppEditImage.TextEditorCallback, or this cast
            // throws.
            final ImageEditorMainAppEditImage.TextEditorCallback callback = (ImageEditorMainAppEditImage.TextEditorCallback)listener;
            callback.activity.photoEditor.editText(callback.source, string, styleBuilder);
        }
    }

    public ApplyTextClickListener(TextEditorDialog editor)
    {
        this.editor = editor;
    }
}
