/*
 * Lists every PhotoFilter constant in enum order as a text row, with underscores shown as spaces,
 * and passes the constant at the tapped row to onFilterSelected. The array is read once at
 * construction, so the strip's order and count follow the library's enum.
 */
package app.sticker.maker.editor.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * The editor's filter strip: one row per photo filter, named after it. A tap hands the filter to
 * the listener. Built in a field initializer, so the constructor leaves any Context alone.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public final FilterListener listener;
    /**
     * values() builds a new array on each call, so it is taken once and shared by binding and
     * clicks.
     */
    public final PhotoFilter[] filters = PhotoFilter.values();

    public FilterAdapter(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.editor_filter_row, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        // A constant named like BLACK_WHITE shows as "BLACK WHITE"; letter case is left unchanged.
        holder.name.setText(filters[position].name().replace('_', ' '));
    }

    @Override
    public int getItemCount() {
        return filters.length;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public FilterViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtFilterName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is made once per holder, so the row is found from
                    // getLayoutPosition at tap time, indexing the same array that binding used.
                    listener.onFilterSelected(filters[getLayoutPosition()]);
                }
            });
        }
    }
}
