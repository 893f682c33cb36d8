/*
 * Groups the images field into albums when the view is created. It first collects the distinct
 * non-null folder names. It then adds an "All Images" album holding every image, followed by one
 * album per folder with the images whose folder matches. The images and listener fields must be
 * set before the view is created, and onCreate fills context beforehand. When images is empty, no
 * adapter is attached.
 */
package app.gallery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;
import com.vallerel.minovan.gallery.Image;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class AlbumFragment extends Fragment {

    public AlbumAdapter adapter;
    public RecyclerView recyclerView;
    public Context context;

    public AlbumAdapter.AlbumListener listener;
    public AlbumFragment() {
        // Required empty public constructor
    }

    public ArrayList<Album> albums = new ArrayList<>();

    public ArrayList<Image> images = new ArrayList<>();

    public ArrayList<String> folders = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.album_fragment, container, false);

        // Example: images in folders A, B, A and null give folders [A, B] and the albums All
        // Images (4), A (2), B (1). The image with a null folder appears only in All Images.
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                boolean added = false;
                if (images.get(i).folder != null && folders != null) {
                    String path = images.get(i).folder;

                    // A linear scan over folders checks for duplicates, so each folder name is
                    // added once.
                    for (String item : folders) {
                        if (path.equals(item)) {
                            added = true;
                        }
                    }

                    if (!added) {
                        folders.add(path);
                    }

                }
            }

            Album mainAlbum = new Album("All Images", images.get(0).path, new ArrayList<>());

            for (int i = 0; i < images.size(); i++) {
                Image image = images.get(i);
                mainAlbum.images.add(image);
            }

            albums.add(mainAlbum);

            for (int i = 0; i < folders.size(); i++) {

                Album album = new Album(folders.get(i), images.get(0).path, new ArrayList<>());

                for (int j = 0; j < images.size(); j++) {

                    // folders.get(i) is never null because only non-null folder names were added,
                    // so equals is safe even when an image's folder is null.
                    if (folders.get(i).equals(images.get(j).folder)) {

                        Image image = images.get(j);

                        album.images.add(image);

                    }

                }

                albums.add(album);

            }



            recyclerView = (RecyclerView) view.findViewById(R.id.album_recycle);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The listener passes through the adapter to each AlbumClickListener, which casts it
            // to PickPhotosActivity.
            adapter = new AlbumAdapter(context, albums,listener);
            recyclerView.setAdapter(adapter);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so context is set by the time the adapter is built.
        context = getActivity().getBaseContext();


    }

}
