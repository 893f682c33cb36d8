/*
 * Fills the saved photos grid from each non-empty list it receives. The entries are sorted by the
 * date in their labels, copied into the activity's photos list and reversed. A new ImagesAdapter
 * is then set on the recycler view with a three-column grid. The progress bar is hidden on both
 * outcomes.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.vallerel.minovan.SavedPhotosActivity;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.sticker.files.FileEntry;
import minovan.gallery.ImagesAdapter;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Receives the saved file list. It fills the grid and hides the not-found view, or empties the grid
 * and shows the not-found view when the list is null or empty.
 */
public final class SavedPhotosObserver implements Observer<List<FileEntry>> {
    public final SavedPhotosActivity activity;

    public SavedPhotosObserver(SavedPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<FileEntry> obj) {
        SavedPhotosActivity activity = this.activity;
        List<FileEntry> fileEntryList = (List<FileEntry>) obj;
        Objects.requireNonNull(activity);
        if (fileEntryList != null && fileEntryList.size() > 0) {
            // MMM reads month names in the device's default locale, and hh with a is a 12-hour
            // clock with an AM/PM marker. Labels in another shape compare as equal.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm a");
            Collections.sort(fileEntryList, new DateComparator(dateFormat));
            // The activity's list is cleared and refilled in place rather than replaced, so the
            // new adapter works on that same list object.
            activity.photos.clear();
            activity.photos.addAll(fileEntryList);
            // Newest first
            Collections.reverse(activity.photos);
            activity.photoAdapter = new ImagesAdapter(activity, activity.photos, activity);
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
            activity.recyclerView.setAdapter(activity.photoAdapter);
            activity.progressBar.setVisibility(View.INVISIBLE);
            activity.notFoundView.setVisibility(View.GONE);
            activity.photoAdapter.notifyDataSetChanged();
            return;
        }
        activity.photos.clear();
        // The adapter is only created on the non-empty path, so it may not exist yet when the
        // first update is empty.
        if (activity.photoAdapter != null) activity.photoAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.notFoundView.setVisibility(View.VISIBLE);
    }
}
