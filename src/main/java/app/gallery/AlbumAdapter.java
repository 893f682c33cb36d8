/*
 * Binds a list of Album objects to album cards in a RecyclerView. Each card shows the album's
 * title, its image count and a thumbnail that Glide loads from the first image's file path. A
 * thumbnail click goes to an AlbumClickListener, which holds this adapter and the bound position.
 * That listener reads the adapter's listener field and casts it to PickPhotosActivity, so the
 * listener passed in must be that activity.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallerel.minovan.R;

import common.util.StickerUtils;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<Album> albums;
    public interface AlbumListener {
    }

    public AlbumListener listener;


    public AlbumAdapter(Context context, ArrayList<Album> albums, AlbumListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }


    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView title, count;

        public AlbumViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.thumbnail);

            title = view.findViewById(R.id.title);
            count = view.findViewById(R.id.count);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = StickerUtils.inflate(parent, R.layout.item_album_card, parent, false);
        return new AlbumViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((AlbumViewHolder) holder).title.setText(albums.get(position).title);
        ((AlbumViewHolder) holder).count.setText(albums.get(position).images.size() + "");

        // images.get(0) needs every album to hold at least one image. AlbumFragment makes sure of
        // this: the main album is built only when there are images, and each folder album takes
        // its name from an image that belongs to it.
        Glide.with(context)
                .asBitmap()
                .load(new File(albums.get(position).images.get(0).path))
                .into(((AlbumViewHolder) holder).thumbnail);
        ((AlbumViewHolder) holder).thumbnail.setOnClickListener(new AlbumClickListener(this, position));



    }

    @Override
    public int getItemCount() {

        return albums.size();

    }
}
