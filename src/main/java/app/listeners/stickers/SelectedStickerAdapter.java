/*
 * Shows the caller's list of SelectedSticker as image chips, each loaded by Glide from its source,
 * and removes an entry from that same list when its chip is tapped. Because the list is the
 * caller's own object, a removal changes the caller's selection directly; updateCounter then lets
 * the caller refresh what it shows.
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

import app.sticker.maker.model.SelectedSticker;

import java.util.List;

/**
 * Row of chips for the stickers picked so far; tapping a chip removes that pick.
 */
public class SelectedStickerAdapter extends RecyclerView.Adapter<SelectedStickerAdapter.ChipViewHolder> {
    public Context context;
    public List<SelectedSticker> items;
    /**
     * Called after each removal; onClick calls it without a null check, so it must be set.
     */
    public SelectionListener listener;

    public interface SelectionListener {
        void updateCounter();
    }

    public SelectedStickerAdapter(Context context, List<SelectedSticker> items, SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public static class ChipViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ChipViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.chipImage);
        }
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipViewHolder(LayoutInflater.from(context).inflate(R.layout.sticker_selected_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChipViewHolder holder, int position) {
        Glide.with(context).load(items.get(position).source).into(holder.image);
        // A new listener is set on every bind, replacing the one left from the holder's earlier
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not captured at bind, because removals shift
                // later chips: after removing index 1 of three, the chip bound at 2 now sits at 1.
                int pos = holder.getAdapterPosition();
                // NO_POSITION arrives while the holder is being removed or before layout catches
                // up; ignoring that tap avoids removing the wrong entry or indexing out of range.
                if (pos == RecyclerView.NO_POSITION) return;
                items.remove(pos);
                // notifyItemRemoved keeps the other holders bound and animates the gap closing,
                // unlike a full data-set change.
                notifyItemRemoved(pos);
                listener.updateCounter();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
