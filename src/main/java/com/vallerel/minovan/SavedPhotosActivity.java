/*
 * Sets up the toolbar with an up arrow and finds the list, progress and not-found views. It then
 * starts an asynchronous file load in FileListViewModel, whose result reaches SavedPhotosObserver
 * through the static files LiveData. onSupportNavigateUp sends the up arrow to normal back
 * navigation.
 */
package com.vallerel.minovan;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SavedPhotosObserver;
import app.sticker.files.FileEntry;
import app.sticker.files.FileListViewModel;
import minovan.gallery.ImagesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Grid of the images saved to the MinoVan folder of external storage, newest first, or a
 * not-found view when there are none.
 */
public class SavedPhotosActivity extends AppCompatActivity implements ImagesAdapter.ImageClickListener {

    public static int DEFAULT_INDEX = 0;

    public List<FileEntry> photos = new ArrayList<>();
    public ImagesAdapter photoAdapter;
    public RecyclerView recyclerView;
    public View progressBar;
    public View notFoundView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_photos);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so an action bar is expected here;
        // requireNonNull fails at once if there is none.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Saved Photos");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.savedPhotosList);
        progressBar = findViewById(R.id.progressBar);
        notFoundView = findViewById(R.id.notFoundView);

        // The progress bar stays until SavedPhotosObserver gets the first list.
        FileListViewModel fileListViewModel = new ViewModelProvider(this).get(FileListViewModel.class);
        // files is static, so it is replaced before observing; a LiveData left from an earlier
        // screen would otherwise replay its last list to the new observer.
        FileListViewModel.files = new MutableLiveData<>();
        // The ViewModel can outlive a configuration change, so its entries are reset to avoid
        // keeping the previous load.
        fileListViewModel.entries = new ArrayList<>();
        FileListViewModel.files.observe(this, new SavedPhotosObserver(this));
        // The task starts only after files has been replaced and observed, so its result lands in
        // the LiveData this screen watches.
        fileListViewModel.new LoadFilesTask().execute();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
