package app.editor.tools;

import android.app.Activity;
import android.view.View;

import b.h.b.g_2;

import com.vallerel.minovan.R;
import com.vallerel.minovan.admanager.MyApplication;
import com.vallerel.minovan.photo_editor.EditImageActivity;

import app.editor.EditorActivityCallback;
import app.editor.EditorDialogs;

import java.util.Objects;

/**
 * Handles a tap on one tool row in the editor tool list and opens the matching tool.
 */
public final class ToolClickListener implements View.OnClickListener {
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
            // The counter is static, so taps across all adapters share it and it cycles 1 to 4.
            StickerToolAdapter.clickCount = 0;
            MyApplication.showInterstitialAd((Activity) boundTool.adapter.activity);
        }
        StickerToolAdapter adapter = boundTool.adapter;
        StickerToolAdapter.ToolListener toolListener = adapter.listener;
        // The layout position is read at click time, so the tool matches what the row currently
        // shows.
        int toolType = adapter.tools.get(boundTool.getLayoutPosition()).type;
        // The listener must be an EditImageActivity, or this cast throws ClassCastException.
        EditImageActivity activity = (EditImageActivity) toolListener;
        Objects.requireNonNull(activity);
        // Cases 0 to 5 each open one tool; any other value does nothing.
        switch (g_2.k(toolType)) {
            case 0:
                f.a.a.a_2 photoEditor = activity.editor.photoEditor;
                // The brush label and sheet still show when no photo editor exists.
                if (photoEditor != null) {
                    photoEditor.setBrushDrawingMode(true);
                }
                activity.labelText.setText(R.string.label_brush);
                activity.brushFragment.d(activity.getSupportFragmentManager(), activity.brushFragment.getTag());
                return;
            case 1:
                // The callback is attached after showDialog returns.
                EditorDialogs.showDialog(activity, "", b.j.c.a_2.b(activity, R.color.white)).callback = new EditorActivityCallback(activity);
                return;
            case 2:
                activity.editor.setEraserMode();
                activity.labelText.setText(R.string.label_eraser_mode);
                return;
            case 3:
                activity.labelText.setText(R.string.label_filter);
                activity.setFilterMode(true);
                return;
            case 4:
                activity.textFragment.d(activity.getSupportFragmentManager(), activity.textFragment.getTag());
                return;
            case 5:
                activity.emojiFragment.d(activity.getSupportFragmentManager(), activity.emojiFragment.getTag());
                return;
            default:
        }
    }
}
