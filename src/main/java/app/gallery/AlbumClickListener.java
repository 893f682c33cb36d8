/*
 * Opens an album's images. On click it casts the adapter's listener to PickPhotosActivity and
 * takes the images of the album at the captured position from that activity's album fragment. It
 * then builds a new ImageFragment with those images and the activity as its listener, and swaps it
 * into the image container.
 */
package app.gallery;

import android.util.Log;
import android.view.View;


import com.vallerel.minovan.R;
import com.vallerel.minovan.gallery.Image;
import com.vallerel.minovan.gallery.PickPhotosActivity;

import java.util.ArrayList;

public class AlbumClickListener implements View.OnClickListener {
    public final int position;
    public final AlbumAdapter adapter;

    public AlbumClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlbumAdapter.AlbumListener albumListener = adapter.listener;
            int pos = position;
            // Throws ClassCastException if the listener handed to the adapter is anything other
            // than PickPhotosActivity.
            PickPhotosActivity pickphotos = (PickPhotosActivity) albumListener;
            // The album is looked up in the activity's AlbumFragment, not in this adapter, so both
            // must hold the same list for the position to match.
            ArrayList<Image> images = pickphotos.albumFragment.albums.get(pos).images;
            pickphotos.imageFragment = new ImageFragment();
            // images and listener are set before the transaction commits because
            // ImageFragment.onCreateView reads them to build its adapter.
            pickphotos.imageFragment.images = images;
            pickphotos.imageFragment.listener = pickphotos;
            Log.e("ádas", "onClick" + pos);
            pickphotos.getSupportFragmentManager().beginTransaction().replace(R.id.mimage_fragment, pickphotos.imageFragment, null).commit();
    }
}
