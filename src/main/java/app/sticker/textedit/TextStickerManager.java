/*
 * Tracks text stickers and which one is selected, and shows editing controls only on that sticker.
 * The stickers list drives refreshViews and selectedIndex indexes it, while items holds
 * StickerItem records separately. Callers set selectedIndex and then call refreshViews, or call
 * clearSelection to hide every control.
 */
package app.sticker.textedit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.vallerel.minovan.R;

import java.util.ArrayList;

public class TextStickerManager {
    public ArrayList<StickerItem> items = new ArrayList<>();
    /**
     * Is 0 until assigned, so the first sticker starts selected; -1 selects none.
     */
    public int selectedIndex;
    public ArrayList<ClipArtTextView> stickers = new ArrayList<>();

    public TextStickerManager(Context context, androidx.fragment.app.FragmentManager fragmentManager) {
    }

    /**
     * For the selected sticker the four buttons become focusable and the delete, edit, size label,
     * rotate, scale and size seek bar controls become visible with the dashed border; the seek bar
     * stays non-focusable in both branches.
     */
    public final void refreshViews() {
        for (int i = 0; i < this.stickers.size(); i++) {
            if (this.selectedIndex == i) {
                ClipArtTextView zPFSticker = this.stickers.get(i);
                zPFSticker.scaleButton.setFocusable(true);
                zPFSticker.rotateButton.setFocusable(true);
                zPFSticker.deleteButton.setFocusable(true);
                zPFSticker.editButton.setFocusable(true);
                zPFSticker.sizeSeekBar.setFocusable(false);

                zPFSticker.deleteButton.setVisibility(View.VISIBLE);
                zPFSticker.editButton.setVisibility(View.VISIBLE);
                zPFSticker.sizeLabel.setVisibility(View.VISIBLE);
                zPFSticker.rotateButton.setVisibility(View.VISIBLE);
                zPFSticker.scaleButton.setVisibility(View.VISIBLE);
                zPFSticker.sizeSeekBar.setVisibility(View.VISIBLE);

                zPFSticker.mainView.setBackground(zPFSticker.getResources().getDrawable(R.drawable.background_dashed_bg_border));
            } else {
                ClipArtTextView zPFSticker = this.stickers.get(i);
                // Every other sticker hides the same controls, loses button focusability and drops
                // its background, so at most one sticker shows controls.
                zPFSticker.deleteButton.setVisibility(View.INVISIBLE);
                zPFSticker.sizeLabel.setVisibility(View.INVISIBLE);
                zPFSticker.editButton.setVisibility(View.INVISIBLE);
                zPFSticker.rotateButton.setVisibility(View.INVISIBLE);
                zPFSticker.scaleButton.setVisibility(View.INVISIBLE);

                zPFSticker.scaleButton.setFocusable(false);
                zPFSticker.editButton.setFocusable(false);
                zPFSticker.rotateButton.setFocusable(false);
                zPFSticker.deleteButton.setFocusable(false);
                zPFSticker.sizeSeekBar.setFocusable(false);
                zPFSticker.sizeSeekBar.setVisibility(View.INVISIBLE);

                zPFSticker.mainView.setBackground((Drawable) null);
            }
        }
    }

    public void clearSelection() {
        // -1 matches no index, so every sticker takes the hiding branch.
        this.selectedIndex = -1;
        refreshViews();
    }
}
