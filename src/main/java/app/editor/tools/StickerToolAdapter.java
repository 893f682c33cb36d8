package app.editor.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's tool row. A tool's type is its place in the list, the case ToolClickListener opens.
 * The constructor runs in a field initializer, before the activity is attached, so it leaves the
 * Context alone.
 */
public class StickerToolAdapter extends RecyclerView.Adapter<StickerToolAdapter.ToolViewHolder> {
    // taps across all adapters; every fourth shows an interstitial
    public static int clickCount;
    public final ToolListener listener;
    public final Context activity;
    public final List<ToolModel> tools = new ArrayList<>();

    public StickerToolAdapter(ToolListener listener, Context activity) {
        this.listener = listener;
        this.activity = activity;
        tools.add(new ToolModel("Brush", android.R.drawable.ic_menu_edit, 0));
        tools.add(new ToolModel("Text", android.R.drawable.ic_menu_sort_alphabetically, 1));
        tools.add(new ToolModel("Eraser", android.R.drawable.ic_menu_delete, 2));
        tools.add(new ToolModel("Filter", android.R.drawable.ic_menu_gallery, 3));
        tools.add(new ToolModel("Sticker", android.R.drawable.ic_menu_crop, 4));
        tools.add(new ToolModel("Emoji", android.R.drawable.ic_menu_myplaces, 5));
        tools.add(new ToolModel("Stickers", android.R.drawable.ic_menu_add, 6));
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.editor_tool_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ToolViewHolder holder, int position) {
        holder.icon.setImageResource(tools.get(position).icon);
        holder.name.setText(tools.get(position).name);
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    /**
     * Marker for the editor that the tool taps go to.
     */
    public interface ToolListener {
    }

    public static class ToolModel {
        public final String name;
        public final int icon;
        public final int type;

        public ToolModel(String name, int icon, int type) {
            this.name = name;
            this.icon = icon;
            this.type = type;
        }
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder {
        // enclosing adapter, read by ToolClickListener
        public final StickerToolAdapter adapter = StickerToolAdapter.this;
        public ImageView icon;
        public TextView name;

        public ToolViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imgToolIcon);
            name = itemView.findViewById(R.id.txtTool);
            itemView.setOnClickListener(new ToolClickListener(this));
        }
    }
}
