/*
 * Shows a row of colour swatches and marks the one last tapped. Each bound card gets a
 * ColorSelectClickListener for its position. That listener applies the colour, stores the position
 * in selectedPosition and rebinds all items, so only that swatch shows its selector.
 */
package app.sticker.textedit;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter {
    public ArrayList<ColorItem> colors;
    /**
     * Chooses the selector tint: black when true, white otherwise.
     */
    public Boolean dark;
    public Context context;
    /**
     * -1 means no swatch is marked.
     */
    public int selectedPosition = -1;
    /**
     * Tells ColorSelectClickListener what to recolour: 1 for text, 2 for background. Any other
     * value only moves the selection mark.
     */
    public int mode;


    public class ColorSwatchViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView selector;

        public ColorSwatchViewHolder(View itemView) {
            super(itemView);
            this.selector = (ImageView) itemView.findViewById(R.id.selector);
            this.card = (CardView) itemView.findViewById(R.id.mainLayout);
        }
    }

    public ColorAdapter(Context context2, ArrayList<ColorItem> colors2, int mode2, Boolean dark2) {
        this.dark = dark2;
        this.context = context2;
        this.colors = colors2;
        this.mode = mode2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorSwatchViewHolder holder = (ColorSwatchViewHolder) viewHolder;
        holder.card.setCardBackgroundColor(this.colors.get(position).color);
        int visibility = View.VISIBLE;
        if (this.dark.booleanValue()) {
            // MULTIPLY with black turns the selector black; with white it leaves the icon's own
            // colours unchanged.
            holder.selector.setColorFilter(this.context.getResources().getColor(R.color.black), PorterDuff.Mode.MULTIPLY);
        } else {
            holder.selector.setColorFilter(this.context.getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        }
        if (this.selectedPosition != position) {
            // INVISIBLE rather than GONE keeps the selector's space, so every item has the same
            // size.
            visibility = View.INVISIBLE;
        }
        holder.selector.setVisibility(visibility);
        holder.card.setOnClickListener(new ColorSelectClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorSwatchViewHolder(LayoutInflater.from(this.context).inflate(R.layout.editor_colors_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }
}
