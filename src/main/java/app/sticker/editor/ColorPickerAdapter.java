/*
 * Shows twelve colour swatches in a RecyclerView and reports the colour of a tapped swatch. The
 * colours are resolved from resources once, in the constructor, and their list order is the
 * display order. Binding paints each row's view with colors at that position, and each holder's
 * click handler reads the current listener and the colour at its adapter position.
 * ColorPropertiesDialog and the text editor set listener to receive the picked ARGB int.
 */
package app.sticker.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * includes colors available for text
 */
public class ColorPickerAdapter extends RecyclerView.Adapter {

    public List<Integer> colors;
    public LayoutInflater inflater;
    public OnColorSelectedListener listener;

    /**
     * The context is used only here, to resolve colours and get an inflater; later theme changes
     * do not refresh the list.
     */
    public ColorPickerAdapter(Context context){

        List<Integer> colorsTemp = new ArrayList<>();
        colorsTemp.add(ContextCompat.getColor(context, R.color.blue_color_picker));
        colorsTemp.add(ContextCompat.getColor(context, R.color.brown_color_picker)) ;
        colorsTemp.add(ContextCompat.getColor(context, R.color.green_color_picker));
        colorsTemp.add(ContextCompat.getColor(context, R.color.orange_color_picker));
        colorsTemp.add(ContextCompat.getColor(context, R.color.red_color_picker));
        colorsTemp.add(ContextCompat.getColor(context, R.color.black));
        colorsTemp.add(ContextCompat.getColor(context, R.color.red_orange_color_picker));
        colorsTemp.add(ContextCompat.getColor(context, R.color.sky_blue_color_picker));
        colorsTemp.add(ContextCompat.getColor(context, R.color.violet_color_picker));
        colorsTemp.add(ContextCompat.getColor(context, R.color.white));
        colorsTemp.add(ContextCompat.getColor(context, R.color.yellow_color_picker));
        colorsTemp.add(ContextCompat.getColor(context, R.color.yellow_green_color_picker));

        this.inflater = LayoutInflater.from(context);
        this.colors = colorsTemp;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder item, int i) {
        ColorViewHolder holder = (ColorViewHolder) item;
        // Position i indexes colors directly, so row 0 is the blue swatch and row 11 the
        // yellow-green one.
        holder.colorView.setBackgroundColor(colors.get(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view =  inflater.inflate(R.layout.item_list_main_layout_color_picker,parent,false);
        return new ColorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Always 12, since colors is built only in the constructor.
        return colors.size();
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public View colorView;
        /**
         * The click handler is set once per holder, not per bind, and it reads the position at tap
         * time, so a recycled holder reports its current row.
         */
        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_picker_view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be set after the adapter is
                    // attached.
                    if( listener!= null){
                        listener.onColorSelected(colors.get(getAdapterPosition()));
                    }
                }
            });

        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int colorAt);
    }

}
