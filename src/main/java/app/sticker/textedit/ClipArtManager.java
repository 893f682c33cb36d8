/*
 * Keeps the list of clip-art entries and the index of the selected one, and redraws each entry's
 * selection handles from that index. Callers set selectedIndex and then call refreshViews, or call
 * clearSelection to deselect everything.
 */
package app.sticker.textedit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.vallerel.minovan.R;

import java.util.ArrayList;

public class ClipArtManager {

    public ArrayList<ClipArtEntry> clipArts = new ArrayList<>();
    public ArrayList<StickerClipArtView> views = new ArrayList<>();
    public Context context;
    /**
     * Holds 0 until assigned, so the first entry counts as selected at first; -1 matches no entry.
     */
    public int selectedIndex;

    public ClipArtManager(Context context) {
        this.context = context;
    }

    /**
     * The entry at selectedIndex gets its three handle buttons shown and the dashed border, and
     * every other entry hides them and drops its background, so at most one entry stays marked.
     */
    public final void refreshViews() {
        for (int i = 0; i < this.clipArts.size(); i++) {
            if (this.selectedIndex == i) {
                StickerClipArtView zPFClipArtView = this.clipArts.get(i).view;
                zPFClipArtView.deleteButton.setVisibility(View.VISIBLE);
                zPFClipArtView.rotateButton.setVisibility(View.VISIBLE);
                zPFClipArtView.scaleButton.setVisibility(View.VISIBLE);

                zPFClipArtView.mainView.setBackground(zPFClipArtView.getResources().getDrawable(R.drawable.background_dashed_bg_border));
            } else {
                StickerClipArtView zPFClipArtView = this.clipArts.get(i).view;
                zPFClipArtView.deleteButton.setVisibility(View.INVISIBLE);
                zPFClipArtView.rotateButton.setVisibility(View.INVISIBLE);
                zPFClipArtView.scaleButton.setVisibility(View.INVISIBLE);

                zPFClipArtView.mainView.setBackground((Drawable) null);
            }
        }
    }

    public void clearSelection() {
        // Setting -1 before refreshing sends every entry through the hiding branch.
        this.selectedIndex = -1;
        refreshViews();
    }
}
