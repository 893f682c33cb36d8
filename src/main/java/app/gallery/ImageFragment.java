/*
 * Shows the images field in a three-column grid with a layout animation, handing images, context
 * and listener to a new ImageAdapter. The caller sets images and listener before the fragment is
 * attached, as AlbumClickListener does. onCreate fills context from the host activity before
 * onCreateView runs.
 */
package app.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;
import com.vallerel.minovan.gallery.Image;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class ImageFragment extends Fragment {
    public Context context;

    public RecyclerView recyclerView;
    public ImageAdapter adapter;

    public ImageAdapter.ImageListener listener;
    public ArrayList<Image> images = new ArrayList<>();

    public ImageFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.image_fragments, container, false);
        // If the layout animation resource cannot be found, the exception is caught and the view
        // is still returned. The later steps are then skipped, so the grid has no adapter.
        try {
            recyclerView = (RecyclerView) view.findViewById(R.id.image_recycle);
            LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation);
            recyclerView.setLayoutAnimation(layoutAnimationController);
            // A span count of 3 lays the images out in three columns.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            adapter = new ImageAdapter(images, context,listener);
            recyclerView.setAdapter(adapter);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null inside onCreate because the fragment is attached by then.
        context = getActivity().getBaseContext();
    }


}
