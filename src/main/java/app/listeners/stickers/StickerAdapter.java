/*
 * Binds a caller-supplied list of StickerItem to image cells, with Glide loading each item's path
 * into the cell's image. Only the path is bound; the locked flag is not read here, and no click
 * listener is set in this adapter.
 */
package app.listeners.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallerel.minovan.R;

import java.util.List;

/**
 * Grid of sticker images loaded from their asset URLs; taps are read by the picker's touch listener.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    public Context context;
    public List<StickerItem> items;

    public StickerAdapter(Context context, List<StickerItem> items) {
        this.context = context;
        this.items = items;
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public StickerViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.stickerImage);
        }
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent but not attached, so RecyclerView adds the cell itself and the
        // layout params from sticker_picker_item apply.
        return new StickerViewHolder(LayoutInflater.from(context).inflate(R.layout.sticker_picker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        // When a holder is reused for another position, Glide cancels the earlier load on that
        // ImageView, so a recycled cell shows only its current sticker.
        Glide.with(context).load(items.get(position).path).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
