/*
 * Lists fonts, each name drawn in its own typeface. The text colour follows the dark flag, and
 * each bound label gets a FontItemClickListener for its position.
 */
package app.sticker.textedit;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter {
    public ArrayList<FontItem> fonts;
    public Boolean dark;
    public Context context;
    /**
     * Holds only the typeface loaded by the most recent bind.
     */
    public Typeface typeface;

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FontViewHolder(View itemView) {
            super(itemView);
            this.label = (TextView) itemView.findViewById(R.id.fontView);
        }
    }

    public FontAdapter(Context context2, ArrayList<FontItem> fonts2, Boolean dark2) {
        this.context = context2;
        this.fonts = fonts2;
        this.dark = dark2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        // getFont loads the font resource synchronously on every bind.
        this.typeface = ResourcesCompat.getFont(this.context, this.fonts.get(position).fontRes);
        holder.label.setText(this.fonts.get(position).fontName);
        holder.label.setTypeface(this.typeface);
        // White text when dark is true, black otherwise.
        if (this.dark.booleanValue()) {
            holder.label.setTextColor(this.context.getResources().getColor(R.color.white));
        } else {
            holder.label.setTextColor(this.context.getResources().getColor(R.color.black));
        }
        // A new listener per bind captures the current position.
        holder.label.setOnClickListener(new FontItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(this.context).inflate(R.layout.editor_fonts_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }
}
