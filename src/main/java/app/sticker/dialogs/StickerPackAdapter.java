package app.sticker.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.vallerel.minovan.R;
import com.vallerel.minovan.stickermodule.Sticker;
import com.vallerel.minovan.stickermodule.StickerPack;

/**
 * The sticker grid of one pack: one cell per sticker, which opens its preview, and a last "add"
 * cell, which asks the activity to add a sticker. It also holds the save dialog's progress state.
 */
public class StickerPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public Context context;
    public StickerPack stickerPack;
    public EditorActivity editorActivity;
    public int progress;
    public int count;
    public NumberProgressBar progressBar;
    public ConstraintLayout doneButton;
    public TextView headingText;

    /**
     * The screen that shows the grid: it adds stickers and redraws and stores the pack.
     */
    public interface EditorActivity {
        void openEditor();

        void refreshStickers();
    }

    public StickerPackAdapter(Activity activity, StickerPack stickerPack) {
        this.activity = activity;
        this.context = activity;
        this.stickerPack = stickerPack;
    }

    @Override
    public int getItemViewType(int position) {
        return position < stickerPack.stickers.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == 0 ? R.layout.details_sticker_cell : R.layout.details_add_cell, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Sticker sticker = stickerPack.getSticker(position);
        if (sticker == null) {
            holder.itemView.setOnClickListener(new ActionClickListener(this));
            return;
        }
        Glide.with(context).load(sticker.imageUri).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new StickerViewClickListener(this, sticker, position));
    }

    @Override
    public int getItemCount() {
        return stickerPack.stickers.size() + 1;
    }
}
