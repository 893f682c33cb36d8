/*
 * Handles a click on one tool row of the sticker tool list. Each click first bumps a static
 * counter on StickerToolAdapter, which all rows share, for the interstitial ad. It then looks up
 * the tool type for the row's current position and acts on the adapter's listener, which is
 * treated as the editor activity itself. The photo editor, label and dialogs it touches are that
 * activity's fields, and each case returns right after its own action.
 */
package app.editor.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.vallerel.minovan.R;
import com.vallerel.minovan.admanager.MyApplication;
import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;
import com.vallerel.minovan.stickers_new.MainActivityStickersActivity;

import app.sticker.editor.AddTextHandler;
import app.sticker.textedit.AddTextDialog;

import java.util.Objects;

public final class ToolClickListener implements View.OnClickListener {
    /**
     * Row holder this listener was made for; its adapter supplies the activity, the listener and
     * the tool list read on each click.
     */
    public final StickerToolAdapter.ToolViewHolder holder;

    public ToolClickListener(StickerToolAdapter.ToolViewHolder toolViewHolder) {
        this.holder = toolViewHolder;
    }

    @Override
    public final void onClick(View view) {
        StickerToolAdapter.ToolViewHolder boundTool = this.holder;
        Objects.requireNonNull(boundTool);
        // Every fourth tool click shows an interstitial ad.
        if (++StickerToolAdapter.clickCount == 4) {
            // Resetting to 0 keeps the count cycling: clicks 1 to 3 show nothing, click 4 shows
            // the ad and zeroes the count, and the next ad comes at click 8.
            StickerToolAdapter.clickCount = 0;
            MyApplication.showInterstitialAd((Activity) boundTool.adapter.activity);
        }
        StickerToolAdapter adapter = boundTool.adapter;
        StickerToolAdapter.ToolListener toolListener = adapter.listener;
        // The position is read when the click happens, not when the row was bound, so the type
        // matches the row's place in the latest layout.
        int toolType = adapter.tools.get(boundTool.getLayoutPosition()).type;
        // The listener must be an ImageEditorMainAppEditImage, or this cast throws ClassCastException.
        ImageEditorMainAppEditImage activity = (ImageEditorMainAppEditImage) toolListener;
        Objects.requireNonNull(activity);
        // Cases 0 to 6 each open one tool; any other value does nothing.
        switch (toolType) {
            case 0:
                activity.photoEditor.setBrushDrawingMode(true);
                activity.labelText.setText(R.string.label_brush);
                activity.colorPropertiesDialog.show(activity.getSupportFragmentManager(), activity.colorPropertiesDialog.getTag());
                return;
            case 1:
                // Opens the text dialog with empty text and white as the starting color, then sets
                // that dialog's listener field to a new AddTextHandler for this activity.
                AddTextDialog.showDialog(activity, "", ContextCompat.getColor(activity, R.color.white)).listener = new AddTextHandler(activity);
                return;
            case 2:
                // Eraser mode only switches the editor and the label; unlike the brush case it
                // opens no dialog.
                activity.photoEditor.brushEraser();
                activity.labelText.setText(R.string.label_eraser_mode);
                return;
            case 3:
                activity.labelText.setText(R.string.label_filter);
                activity.setFilterPanelVisible(true);
                return;
            case 4:
                activity.stickerPickerDialog.show(activity.getSupportFragmentManager(), activity.stickerPickerDialog.getTag());
                return;
            case 5:
                activity.emojiPickerDialog.show(activity.getSupportFragmentManager(), activity.emojiPickerDialog.getTag());
                return;
            case 6:
                // The catalog sticker picker answers in the editor's onActivityResult (10101).
                activity.startActivityForResult(new Intent(activity, MainActivityStickersActivity.class), 10101);
                return;
            default:
        }
    }
}
