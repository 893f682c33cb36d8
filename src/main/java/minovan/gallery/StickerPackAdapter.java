/*
 * Backs a RecyclerView of sticker packs mixed with ad rows: StickerPack items become pack cards,
 * and any other object becomes an ad card. Each bind fills title, publisher, tray icon and up to
 * four sticker previews, shows the whitelist mark, and wires click, long-click and more-button
 * listeners. Selection works as in ImagesAdapter: a SparseBooleanArray of positions drives an
 * action mode whose trash item shows a confirm dialog, and closing the mode clears the selection.
 */
package minovan.gallery;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;
import com.vallerel.minovan.stickermodule.StickerPack;
import com.google.android.ads.nativetemplates.TemplateView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.sticker.dialogs.CancelDialogListener;

import java.util.ArrayList;
import java.util.List;

public class StickerPackAdapter extends RecyclerView.Adapter {

    public final PackClickListener packListener;
    /**
     * Assigned from the bound row's view in onBindViewHolder, not in the constructor, so
     * toggleSelection and the delete dialog rely on at least one pack row having been bound first.
     */
    public Context context;
    /**
     * Caps preview thumbnails per row together with the pack's sticker count and a fixed limit of
     * four; while it is 0, no previews are added and the placeholder shows.
     */
    public int previewCount;
    public ActionMode actionMode;
    /**
     * Keys are adapter positions; size() gives the count shown in the action mode title.
     */
    public SparseBooleanArray selectedItems;
    public PackActionModeCallback actionModeCallback;

    public FrameLayout adContainer;
    /**
     * StickerPack elements become cards, and every other element becomes an ad slot.
     */
    public List<Object> items;

    public interface PackClickListener {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_pack_view, parent, false);
            return new PackViewHolder(root);
        } else {
// not a sticker pack, so create a view for the ad
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_native_banner_view, parent, false);
            return new AdViewHolder(root);
        }


    }

    /**
     * Starts with an empty selection and no action mode.
     */
    public StickerPackAdapter(List<Object> item, PackClickListener listener, Context context, FrameLayout adContainer) {
        this.items = item;
        this.packListener = listener;
        selectedItems = new SparseBooleanArray();
        actionModeCallback = new PackActionModeCallback();
        this.adContainer = adContainer;
        context.getSharedPreferences("MinoVanPrefs", 0).edit();
    }

    public class PackViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleView;
        public TextView publisherView;
        public ImageView moreButton;
        public LinearLayout imagesList;
        public ImageView addedIcon;
        public ImageView trayIcon;

        public PackViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.titleView = rootView.findViewById(R.id.sticker_pack_title);
            this.publisherView = rootView.findViewById(R.id.sticker_pack_publisher);
            this.addedIcon = rootView.findViewById(R.id.added);
            this.moreButton = rootView.findViewById(R.id.btnMore);
            this.trayIcon = rootView.findViewById(R.id.trayimg);

            this.imagesList = rootView.findViewById(R.id.sticker_packs_list_item_image_list);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View rootView) {

            super(rootView);
            TemplateView rootView1 = rootView.findViewById(R.id.maincontainer);

            CardView rootView2 = rootView.findViewById(R.id.cardcontainer);

        }
    }

    public class PackActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.getMenuInflater()
                    .inflate(R.menu.menu_delete, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // False keeps the menu as built, so invalidate() from toggleSelection changes only the
            // title.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            // Delete needs confirmation: Cancel uses the shared CancelDialogListener, and Confirm
            // passes this adapter and mode to ConfirmPackDeleteListener.
            if (menuItem.getItemId() == R.id.action_trash) {
                AlertDialog confirmDialog = new AlertDialog.Builder(context)
                        .setNegativeButton("Cancel", CancelDialogListener.INSTANCE)
                        .setPositiveButton("Confirm", new ConfirmPackDeleteListener(StickerPackAdapter.this, actionMode)).create();
                confirmDialog.setTitle("Are you sure?");
                confirmDialog.setMessage("Deleting this package will also remove it from your WhatsApp app.");
                confirmDialog.show();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Runs on any exit from the mode, including finish() after the last deselect; clearing
            // and redrawing removes every selection tint.
            selectedItems.clear();
            notifyDataSetChanged();
            StickerPackAdapter.this.actionMode = null;
        }
    }

    /**
     * Lets a host learn when the list becomes empty and which objects are selected;
     * selectionListener holds the instance.
     */
    public interface PackSelectionCallback {
        void onEmptyStateChanged(boolean isEmpty);
        void onPacksUpdated(boolean itemselected, ArrayList<Object> selectedItems);
    }

    /**
     * Same flow as ImagesAdapter.toggleSelection. The first call starts the mode with this
     * adapter's callback; e.g. selecting positions 0 and 3 sets the title "2 items selected", and
     * deselecting both finishes it. Needs context to be an AppCompatActivity.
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

    public PackSelectionCallback selectionListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            StickerPack pack = (StickerPack) items.get(position);
            PackViewHolder contentHolder = (PackViewHolder) holder;
            // Refreshes the shared context from the bound view on every bind; the Glide loads,
            // inflation and colours below use it.
            context = contentHolder.publisherView.getContext();
            contentHolder.publisherView.setText(new StringBuilder("by ").append(pack.publisher).toString());

            // Disk and memory caches are both skipped, so each bind reloads the tray image from
            // its uri.
            Glide.with(context).load(pack.trayImageUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(contentHolder.trayIcon);
            Log.d("chkUri",pack.trayImageUri.toString());
            contentHolder.titleView.setText(pack.name);

            // This no-op listener is replaced by PackItemClickListener further down in the same
            // bind.
            contentHolder.rootView.setOnClickListener(PackNoopClickListener.INSTANCE);
            // Recycled holders still carry old previews, so the row is emptied before it is
            // refilled.
            contentHolder.imagesList.removeAllViews();
            int hasImages = 0;
            // E.g. previewCount 6 and 10 stickers give 6, and the loop stops at 4 slots;
            // previewCount 6 and 2 stickers give 2 slots.
            int iteratorCount = Math.min(this.previewCount, pack.stickers.size());
            // Up to four preview slots, no more than fit the row. A slot is added only when
            // getSticker returns non-null for that index.
            for (int i = 0; i < 4 && i < iteratorCount; i++) {
                // Inflated on each pass but attached only when the sticker exists, so a null
                // sticker leaves no gap.
                ImageView level2Holder = (ImageView) LayoutInflater.from(context).inflate(R.layout.sticker_pack_list_item_image, contentHolder.imagesList, false);
                if (pack.getSticker(i) != null) {
                    hasImages = 1;
                    Glide.with(context).load(pack.getSticker(i).imageUri).centerCrop().into(level2Holder);
                    contentHolder.imagesList.addView(level2Holder);
                }
            }

            // No preview was added (zero count or all stickers null), so a placeholder view fills
            // the row.
            if (hasImages == 0) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.sticker_not_added_placeholder, null);
                contentHolder.imagesList.addView(v);
            }
            contentHolder.moreButton.setOnClickListener(new PackMoreClickListener(this, position, pack));

            // View.setForeground exists only from API 23, so older versions show selection through
            // a background colour instead.
            if (selectedItems.get(position, false)) {
                if (Build.VERSION.SDK_INT >= 23) {
                    contentHolder.rootView.setForeground(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent_white_color)));
                }else {
                    contentHolder.rootView.setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.blue_color_picker)));
                }

            } else {
                // Unselected rows are reset to transparent so a recycled holder that was selected
                // before loses its tint.
                if (Build.VERSION.SDK_INT >= 23) {
                    contentHolder.rootView.setForeground(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
                } else {
                    contentHolder.rootView.setBackground(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
                }
            }

            contentHolder.rootView.setOnClickListener(new PackItemClickListener(this, position, pack));
            contentHolder.rootView.setOnLongClickListener(new PackLongClickListener(this, position));

            ImageView whitelistIcon = contentHolder.addedIcon;
            // GONE removes the added mark and its space for packs not flagged isWhitelisted.
            if (pack.isWhitelisted) {
                whitelistIcon.setVisibility(View.VISIBLE);
            } else {
                whitelistIcon.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any object that is not a StickerPack, including null, is an ad row (type 1).
        return items.get(position) instanceof StickerPack ? 0 : 1;
    }
}
