/*
 * Shows a list of Image objects as grid cells. Glide loads each thumbnail from the image's file
 * path, and the count label is hidden. Each thumbnail click goes to an ImageSelectListener that
 * holds this adapter and the position. That listener reads images, context and listener straight
 * from this adapter, so those fields must match what is displayed.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallerel.minovan.R;
import com.vallerel.minovan.gallery.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Image> images;
    public Context context;
    public ImageListener listener;


    public interface ImageListener {
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView thumbnail;
        public TextView countLabel;

        public ImageViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.thumbnail);

            countLabel = view.findViewById(R.id.tv_count);


        }

    }


    public ImageAdapter(ArrayList<Image> images, Context context, ImageListener listener) {
        this.images = images;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Setting the inflater
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the item view to itself.
        View view = inflater.inflate(R.layout.item_image_card, parent, false);

        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // new File throws NullPointerException when the image's path is null, so each image needs
        // a path.
        Glide.with(context).asBitmap().load(new File(images.get(position).path)).into(((ImageViewHolder) holder).thumbnail);
        // A fresh listener per bind captures the current position.
        ImageSelectListener listener = new ImageSelectListener(this, position);
        ((ImageViewHolder) holder).thumbnail.setOnClickListener(listener);

        Objects.requireNonNull(images.get(position));
        ((ImageViewHolder) holder).countLabel.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {

        // The grid has one cell per entry in images.
        return images.size();

    }



}
