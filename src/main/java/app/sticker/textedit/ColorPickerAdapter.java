/*
 * Lists a fixed palette of twelve resource colours as tappable swatches. A tap reads the colour at
 * the holder's current adapter position and, when a listener is set, writes it straight into the
 * owning AddTextDialog: both its selectedColor field and its text field's colour. The listener is
 * held as the empty OnColorPickedListener interface and cast to
 * AddTextDialog.ColorSelectionHandler, so any other implementation fails the cast.
 */
package app.sticker.textedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter {
    public final List<Integer> colors;
    public OnColorPickedListener listener;
    public LayoutInflater inflater;

    public ColorPickerAdapter(Context context) {
        // The order here is the order on screen; adapter positions index into this list.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(ContextCompat.getColor(context, R.color.blue_color_picker));
        arrayList.add(ContextCompat.getColor(context, R.color.brown_color_picker));
        arrayList.add(ContextCompat.getColor(context, R.color.green_color_picker));
        arrayList.add(ContextCompat.getColor(context, R.color.orange_color_picker));
        arrayList.add(ContextCompat.getColor(context, R.color.red_color_picker));
        arrayList.add(ContextCompat.getColor(context, R.color.black));
        arrayList.add(ContextCompat.getColor(context, R.color.red_orange_color_picker));
        arrayList.add(ContextCompat.getColor(context, R.color.sky_blue_color_picker));
        arrayList.add(ContextCompat.getColor(context, R.color.violet_color_picker));
        arrayList.add(ContextCompat.getColor(context, R.color.white));
        arrayList.add(ContextCompat.getColor(context, R.color.yellow_color_picker));
        arrayList.add(ContextCompat.getColor(context, R.color.yellow_green_color_picker));
        this.inflater = LayoutInflater.from(context);
        this.colors = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ColorPickerViewHolder) holder).swatch.setBackgroundColor(this.colors.get(position).intValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorPickerViewHolder(this.inflater.inflate(R.layout.editor_color_picker_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    /**
     * Has no methods; it only types the listener field, which the click code casts to the concrete
     * handler.
     */
    public interface OnColorPickedListener {
    }

    public class ColorPickerViewHolder extends RecyclerView.ViewHolder {
        public View swatch;

        public ColorPickerViewHolder(View itemView) {
            super(itemView);
            // swatch is the view coloured in onBindViewHolder.
            this.swatch = itemView.findViewById(R.id.color_picker_view);
            // One listener per holder, set at creation. It looks up the position on each click
            // instead of capturing it, so a reused holder reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ColorPickerAdapter adapter = ColorPickerAdapter.this;
                    OnColorPickedListener onColorPickedListener = adapter.listener;
                    // With no listener set, taps do nothing.
                    if (onColorPickedListener != null) {
                        int color = adapter.colors.get(ColorPickerViewHolder.this.getAdapterPosition()).intValue();
                        AddTextDialog.ColorSelectionHandler colorSelectionHandler = (AddTextDialog.ColorSelectionHandler) onColorPickedListener;
                        // The handler belongs to the dialog whose text colour is updated
                        AddTextDialog addTextDialog = colorSelectionHandler.dialog;
                        addTextDialog.selectedColor = color;
                        addTextDialog.addTextEdit.setTextColor(color);
                    }
                }
            });
        }
    }
}
