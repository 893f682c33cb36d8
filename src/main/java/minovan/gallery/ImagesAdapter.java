/*
 * Backs a RecyclerView of image files, where a null list entry becomes an ad row and any other
 * entry an image cell loaded with Glide. Positions selected for bulk deletion live in
 * selectedItems; the first toggle starts a contextual action mode whose trash item asks for
 * confirmation, and ending that mode clears the selection. Click, long-click and option listeners
 * are created on each bind and read the adapter's public fields, such as position and
 * lastClickTime, directly.
 */
package minovan.gallery;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallerel.minovan.R;
import com.google.android.ads.nativetemplates.TemplateView;

import app.sticker.files.FileEntry;

import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter {

    /**
     * May contain nulls; each null is an ad slot (see getItemViewType), so indexes here are
     * adapter positions.
     */
    public List<FileEntry> images;
    public final ImageClickListener listener;
    public Context context;
    /**
     * Keys are adapter positions of selected cells; a key exists only while selected, so size() is
     * the selected count.
     */
    public final SparseBooleanArray selectedItems;
    /**
     * Non-null only while the selection action mode is shown; set in toggleSelection and reset in
     * onDestroyActionMode.
     */
    public ActionMode actionMode;
    public final ImageActionModeCallback actionModeCallback;
    /**
     * elapsedRealtime of the last image opened; ImageOpenClickListener compares taps against it.
     */
    public long lastClickTime = 0;
    /**
     * Index of the entry a delete acts on; StickerDeleteScanListener and DeletedToastRunnable both
     * read it, so it must hold the right index for the whole scan-based delete.
     */
    public int position;

    public ImagesAdapter(Context context, List<FileEntry> images, ImageClickListener listener) {
        this.images = images;
        // Must be an AppCompatActivity, since toggleSelection and ImageOpenClickListener cast it
        // to one.
        this.context = context;
        selectedItems = new SparseBooleanArray();
        actionModeCallback = new ImageActionModeCallback();
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 for a file entry, 1 for a null ad slot.
        if (viewType == 0) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.images_activity_list, parent, false);
            return new ImageViewHolder(root);
        } else {
            // entry is null, so create a view for the ad
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_native_banner_view, parent, false);
            return new ImageAdViewHolder(root);
        }
    }

    public class ImageActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.getMenuInflater()
                    .inflate(R.menu.menu_delete, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // False reports the menu as unchanged, so the invalidate() in toggleSelection leaves
            // the inflated delete menu as it is.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            // Only the trash item is handled; both dialog listeners get this adapter and the
            // current mode.
            if (menuItem.getItemId() == R.id.action_trash) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are you sure want to delete these file?");
                builder.setPositiveButton("Yes", new ConfirmImageDeleteListener(ImagesAdapter.this, actionMode));

                builder.setNegativeButton("No", new CancelImageDeleteListener(ImagesAdapter.this, actionMode));
                builder.create().show();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Runs however the mode ends, including the finish() in toggleSelection after the last
            // deselect; clearing then redrawing every row removes all highlights.
            selectedItems.clear();
            notifyDataSetChanged();
            ImagesAdapter.this.actionMode = null;
        }
    }

    /**
     * Starts the action mode on first use, flips the position in selectedItems and redraws that
     * row. E.g. selecting positions 2 and 5 sets the title "2 items selected"; deselecting both
     * brings the count to 0 and finishes the mode, which then clears state in onDestroyActionMode.
     */
    public final void toggleSelection(int position) {
        if (actionMode == null) {
            actionMode = ((AppCompatActivity) context).startSupportActionMode(actionModeCallback);
        }
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }

        notifyItemChanged(position);

        int count = selectedItems.size();
        if (count == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(count + " items selected");
            actionMode.invalidate();
        }
    }

    public interface ImageClickListener {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows (type 1) get no binding here; only image cells are filled.
        int type = getItemViewType(position);
        if (type == 0) {
            FileEntry entry = images.get(position);
            Glide.with(context).load(entry.path).into(((ImageViewHolder) holder).imageView);

            // The highlight follows selectedItems, so the notifyItemChanged after a toggle
            // repaints it.
            if (selectedItems.get(position, false))
                ((ImageViewHolder) holder).container.setBackgroundColor(context.getResources().getColor(R.color.grayBackgroundColor));
            else
                ((ImageViewHolder) holder).container.setBackgroundColor(context.getResources().getColor(R.color.whiteColor));

            ((ImageViewHolder) holder).container.setOnClickListener(new ImageOpenClickListener(this, position, entry));
            ((ImageViewHolder) holder).container.setOnLongClickListener(new ImageLongClickListener(this, position));
            ((ImageViewHolder) holder).optionButton.setOnClickListener(new ImageOptionsClickListener(this, position));
        }
    }

    @Override

    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries map to type 1 (ad); any other entry is type 0 (image).
        return images.get(position) != null ? 0 : 1;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ConstraintLayout container;
        public ImageView optionButton;

        public ImageViewHolder(View rootView) {

            super(rootView);
            this.imageView = rootView.findViewById(R.id.ivImages);
            this.optionButton = rootView.findViewById(R.id.btnOption);
            this.container = rootView.findViewById(R.id.constraintLayout);
        }



    }

    public static class ImageAdViewHolder extends RecyclerView.ViewHolder {

        public ImageAdViewHolder(View rootView) {
            super(rootView);
            TemplateView rootView1 = rootView.findViewById(R.id.maincontainer);
            CardView rootView2 = rootView.findViewById(R.id.cardcontainer);
        }
    }
}
