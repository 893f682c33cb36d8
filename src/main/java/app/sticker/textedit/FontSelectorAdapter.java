/*
 * Feeds a RecyclerView with font rows backed by eight typefaces loaded from app assets in a fixed
 * order, so row position equals list index. Binding only recolors each row's label to mark the
 * selected index. Holders reach their adapter through an outer-class reference, which their click
 * listeners use to read the font list and the listener.
 */
package app.sticker.textedit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;

import java.util.ArrayList;
import java.util.List;

public class FontSelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public final List<Typeface> fonts = new ArrayList<>();
    public FontSelectListener listener;
    public int selectedIndex;

    public FontSelectorAdapter(Context activity) {
        // Starts with row 0 highlighted.
        this.selectedIndex = 0;
        // Typeface.createFromAsset throws if a path is absent from the assets, so every listed
        // file must ship with the app.
        this.fonts.add(Typeface.createFromAsset(activity.getAssets(), "fonts/beyond_wonderland.ttf"));
        this.fonts.add(Typeface.createFromAsset(activity.getAssets(), "fonts/Braydon Script.ttf"));
        this.fonts.add(Typeface.createFromAsset(activity.getAssets(), "fonts/SquaresharpsItalic.ttf"));
        this.fonts.add(Typeface.createFromAsset(activity.getAssets(), "fonts/ValidityScript.ttf"));
        this.fonts.add(Typeface.createFromAsset(activity.getAssets(), "fonts/Art_Brewery.ttf"));
        this.fonts.add(Typeface.createFromAsset(activity.getAssets(), "fonts/Red Dragons.ttf"));
        this.fonts.add(Typeface.createFromAsset(activity.getAssets(), "fonts/Mr_Venus.ttf"));
        this.fonts.add(Typeface.createFromAsset(activity.getAssets(), "fonts/Be Honest.ttf"));

        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.editor_font_selector, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;
        // The selected row gets one fixed background color and every other row a second one;
        // rebinding a row is what moves the highlight.
        fontViewHolder.textView.setBackgroundColor(Color.parseColor(this.selectedIndex == position ? "#FFDF00" : "#807F7F"));
    }

    @Override
    public int getItemCount() {
        // One row per loaded typeface, which makes eight rows.
        return this.fonts.size();
    }

    /**
     * FontClickListener casts the instance stored in listener to AddTextDialog.FontListener, so
     * other implementations fail there.
     */
    public interface FontSelectListener {
        void onFontSelected(Typeface typeface);
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        // the adapter that created this holder, read by its click listeners
        final FontSelectorAdapter adapter = FontSelectorAdapter.this;
        public TextView textView;

        public FontViewHolder(View view) {
            super(view);
            // The label whose background onBindViewHolder recolors.
            this.textView = (TextView) view.findViewById(R.id.fontselection);
            view.setOnClickListener(new FontClickListener(this));
            view.setOnClickListener(new TypefaceItemClickListener(this));
        }
    }
}
