/*
 * Bottom sheet whose content is built in setupDialog: a three-column grid of four fixed drawables.
 * Each cell's holder installs an ImageClickListener, which can reach the adapter and this dialog
 * through the holder's adapter field and the adapter's dialog field. Nothing in this class assigns
 * listener, so the code that shows the sheet must set it.
 */
package app.sticker.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vallerel.minovan.R;

/**
 * Shows the bundled sticker images in a grid and reports the tapped one, as a bitmap, to listener.
 */
public class StickerPickerDialog extends BottomSheetDialogFragment {

    public OnStickerSelectedListener listener;

    /**
     * setupDialog is restricted library API, hence the suppression; the override puts the sheet
     * layout in place as the dialog's content.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with a null root because the dialog, not a parent view, takes it through
        // setContentView.
        View contentView = View.inflate(getContext(), R.layout.editor_sticker_sheet, null);
        dialog.setContentView(contentView);
        RecyclerView rvSticker = contentView.findViewById(R.id.rvSticker);
        rvSticker.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvSticker.setAdapter(new StickerAdapter());
    }

    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
        // enclosing dialog, read by ImageClickListener
        public final StickerPickerDialog dialog = StickerPickerDialog.this;
        /**
         * Array order is grid order: position 0 is the circle and 3 the diamond, and since
         * getItemCount is this array's length, a bound position never runs past it.
         */
        public final int[] resourceIds = {R.drawable.editor_sticker_circle, R.drawable.editor_sticker_square,
                R.drawable.editor_sticker_triangle, R.drawable.editor_sticker_diamond};

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.editor_sticker_row, parent, false));
        }

        @Override
        public void onBindViewHolder(StickerViewHolder holder, int position) {
            holder.imageView.setImageResource(resourceIds[position]);
        }

        @Override
        public int getItemCount() {
            return resourceIds.length;
        }

        public class StickerViewHolder extends RecyclerView.ViewHolder {
            // enclosing adapter, read by ImageClickListener
            public final StickerAdapter adapter = StickerAdapter.this;
            public ImageView imageView;

            public StickerViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imgSticker);
                // Set once per holder at creation rather than at each bind; the listener receives
                // the holder itself, not a position.
                itemView.setOnClickListener(new ImageClickListener(this));
            }
        }
    }

    public interface OnStickerSelectedListener {
        void onStickerSelected(android.graphics.Bitmap bitmap);
    }
}
