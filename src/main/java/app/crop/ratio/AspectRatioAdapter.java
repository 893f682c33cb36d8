/*
 * Shows a fixed row of seven aspect ratios in a RecyclerView and tracks one selected ratio,
 * starting at 1:1. Binding marks the preview whose ratio matches the selection and remembers that
 * view. A click on another ratio moves the highlight and updates selectedRatio. When a listener is
 * set, the click also writes the ratio into the crop view's overlay config. The listener must be a
 * CropSettingsController, because the click casts it to that class to reach its cropView.
 */
package app.crop.ratio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;
import com.vallerel.minovan.cropimage.view.AspectRatioPreviewView;
import com.steelkiwi.cropiwa.AspectRatio;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;

import app.crop.settings.CropSettingsController;

import java.util.Arrays;
import java.util.List;

public class AspectRatioAdapter extends RecyclerView.Adapter {

    public RatioListener listener;

    /**
     * The order sets both the on-screen order and the index used below; index 3 is 1:1.
     */
    public List<AspectRatio> ratios = Arrays.asList(
            new AspectRatio(3, 2),
            new AspectRatio(4, 3),
            new AspectRatio(5, 4),
            new AspectRatio(1, 1),
            new AspectRatio(4, 5),
            new AspectRatio(3, 4),
            new AspectRatio(2, 3));

    public AspectRatioPreviewView selectedPreview;
    /**
     * Declared after ratios because field initializers run in order, and ratios.get(3) picks
     * AspectRatio(1, 1).
     */
    public AspectRatio selectedRatio = ratios.get(3);

    /**
     * Declares no methods; it only marks the listener, which the click handler then casts.
     */
    public interface RatioListener {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aspect_ratio, parent, false);
        return new AspectRatioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        AspectRatioViewHolder viewHolder = (AspectRatioViewHolder) holder;
        AspectRatio ratio = ratios.get(position);
        viewHolder.preview.setAspectRatio(ratio);
        // Remembers the bound view showing the selected ratio so a later click can deselect it; a
        // recycled view bound to another ratio is deselected and no longer remembered.
        viewHolder.preview.setSelected(ratio.equals(selectedRatio));
        // For example, if a view that showed 1:1 is recycled to show 4:5, it is unhighlighted and
        // selectedPreview is cleared, so a later click does not unhighlight a view showing another
        // ratio.
        if (ratio.equals(selectedRatio)) {
            selectedPreview = viewHolder.preview;
        } else if (selectedPreview == viewHolder.preview) {
            selectedPreview = null;
        }
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }

    public class AspectRatioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AspectRatioPreviewView preview;

        public AspectRatioViewHolder(View itemView) {
            super(itemView);
            preview = (AspectRatioPreviewView) itemView.findViewById(R.id.aspect_ratio_preview);
            preview.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click on the already remembered view only re-reads its ratio and leaves the
            // highlight as it is.
            if (selectedPreview == preview) {
                selectedRatio = preview.getRatio();
                return;
            }
            // Another view already showing the selected ratio is left as it is, so nothing is
            // re-highlighted or re-applied.
            if (preview.getRatio().equals(selectedRatio)) {
                return;
            }
            // The previous view is unhighlighted before this one is highlighted, so at most one
            // remembered view shows as selected.
            if (selectedPreview != null) selectedPreview.setSelected(false);
            preview.setSelected(true);
            selectedRatio = preview.getRatio();
            selectedPreview = preview;
            if (listener != null) {
                // Apply the chosen ratio to the crop overlay
                CropIwaOverlayConfig overlayConfig = ((CropSettingsController)listener).cropView.configureOverlay();
                overlayConfig.setAspectRatio(selectedRatio);
                overlayConfig.apply();
            }
        }
    }
}
