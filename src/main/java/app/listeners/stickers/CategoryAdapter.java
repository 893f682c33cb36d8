/*
 * Binds a caller-supplied list of CategoryItem to inflated category rows, with Glide loading each
 * row's icon from the item's imagePath and the label taken from the item's label. The list is
 * stored as given, not copied, so a caller that changes it must notify this adapter before the
 * strip shows the change.
 */
package app.listeners.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallerel.minovan.R;

import java.util.List;

/**
 * Horizontal strip of sticker categories, each an icon with its label.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public Context context;
    public List<CategoryItem> items;

    public CategoryAdapter(Context context, List<CategoryItem> items) {
        this.context = context;
        this.items = items;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public CategoryViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.categoryIcon);
            label = view.findViewById(R.id.categoryLabel);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's; passing parent with
        // attachToRoot false applies the row's layout params and leaves adding the view to
        // RecyclerView.
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.sticker_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        // Glide ties the load to context's lifecycle, and on rebinding a recycled holder it
        // replaces the earlier request for holder.icon, so a fast scroll does not leave a stale
        // icon.
        Glide.with(context).load(item.imagePath).into(holder.icon);
        holder.label.setText(item.label);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
