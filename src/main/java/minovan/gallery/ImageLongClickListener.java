package minovan.gallery;

import android.view.View;

/**
 * A long press on a saved image toggles its selection, starting the delete action mode.
 */
public final class ImageLongClickListener implements View.OnLongClickListener {
    public final ImagesAdapter adapter;
    public final int position;

    public ImageLongClickListener(ImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        adapter.toggleSelection(position);
        return true;
    }
}
