/*
 * Runs the main screen, which lists the sticker packs held in StickerPackRegistry. onCreate loads
 * the registry and copies its packs. An empty copy swaps the layout for MainFragment; otherwise it
 * builds the image slider and the pack list. The list is rebuilt after CreatePackActivity returns
 * with a refresh flag. Some callbacks rebuild the list by relaunching this activity, and
 * onEmptyStateChanged(true) swaps in MainFragment. Packs are saved back on pause and destroy, and
 * each resume starts a new LoadStickerPacksTask that is cancelled on the next pause. A zip shared
 * through ACTION_SEND is imported the first time the list is built.
 */
package com.vallerel.minovan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.lifecycle.MutableLiveData;
import com.facebook.drawee.backends.pipeline.Fresco;

import com.vallerel.minovan.admanager.MyApplication;
import com.vallerel.minovan.stickermodule.StickerPack;
import com.facebook.soloader.SoLoader;
import com.google.android.material.navigation.NavigationView;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.listeners.DismissDialogListener;
import app.listeners.DrawerToggleListener;
import app.listeners.ExitAppListener;
import app.listeners.GridColumnLayoutListener;
import app.listeners.MainActivityCallback;
import app.listeners.MainNavigationListener;
import com.minovan.app.adapter.SliderAdapter;
import minovan.gallery.StickerPackAdapter;
import app.main.drawer.MainFragment;
import app.sticker.files.FileListViewModel;
import app.sticker.files.ImageInfo;
import app.sticker.files.ImageListViewModel;
import app.prefs.PremiumPrefs;
import app.sticker.dialogs.PackChecker;
import app.sticker.dialogs.StickerPackRegistry;
import app.sticker.maker.util.StickerUtils;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, StickerPackAdapter.PackSelectionCallback, MainFragment.RefreshListener {

    public LinearLayoutManager layoutManager;
    public StickerPackAdapter adapter;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Links the launch in onClick to the check in onActivityResult, so only results from
     * CreatePackActivity trigger a rebuild.
     */
    private static final int MY_REQUEST_CODE = 101;
    public RecyclerView stickerPackList;
    public ImageButton createPackButton;
    /**
     * Replaced on every onResume and cancelled in onPause, so at most one task from this activity
     * is tracked at a time.
     */
    public LoadStickerPacksTask loadTask;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    /**
     * Allocated only in the non-empty branches, before setupSlider runs, because setupSlider
     * clears it first and needs it non-null.
     */
    public List<ImageInfo> sliderItems;
    public FrameLayout frameContainer;
    public PremiumPrefs adController;
    public String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public StickerPackAdapter.PackClickListener adapterListener = new MainActivityCallback(this);
    /**
     * Inflated once in onCreate and reused by every back-press dialog.
     */
    public View dialogView;


    /**
     * Refills sliderItems with three fixed drawables and attaches them to the slider through a new
     * SliderAdapter each call. Because the list is cleared first, repeated calls show three
     * slides, not six.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setupSlider() {
        sliderItems.clear();
        sliderItems.add(new ImageInfo("", "", getDrawable(R.drawable.slider1)));
        sliderItems.add(new ImageInfo("", "", getDrawable(R.drawable.slider2)));
        sliderItems.add(new ImageInfo("", "", getDrawable(R.drawable.slider3)));
        SliderView sliderView = findViewById(R.id.imageSlider);

        SliderAdapter adapter = new SliderAdapter(this);
        adapter.items = sliderItems;
        adapter.notifyDataSetChanged();
        sliderView.setSliderAdapter(adapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.BLACK);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Advances one slide every 4 seconds once auto cycling starts on the next line.
        sliderView.setScrollTimeInSec(4);
        sliderView.startAutoCycle();
    }

    /**
     * Attaches a new adapter and a vertical layout manager to the pack list. It then handles a
     * pending shared archive from the launching intent and wires the create button. The caller
     * must have assigned stickerPackList and createPackButton first.
     */
    public final void showStickerPacks(ArrayList<Object> packList) {
        adapter = new StickerPackAdapter(packList, adapterListener, this, frameContainer);
        adapter.selectionListener = this;
        stickerPackList.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        stickerPackList.setLayoutManager(layoutManager);
        stickerPackList.getViewTreeObserver().addOnGlobalLayoutListener(new GridColumnLayoutListener(this));

        // Import a sticker pack archive shared from another app
        if (Intent.ACTION_SEND.equals(getIntent().getAction())) {
            // Cleared so that a later rebuild of the list does not import the same archive again.
            getIntent().setAction(null);
            final Bundle b = getIntent().getExtras();
            if (b.containsKey(Intent.EXTRA_STREAM)) {
                final Uri fileUri = b.getParcelable(Intent.EXTRA_STREAM);
                String name = "";
                if (fileUri != null) {
                    try {
                        // Copies the shared stream into a file named with a random UUID plus
                        // ".zip", so two shares never collide on a name; the returned name feeds
                        // ImportPackTask.
                        name = common.util.StickerUtils.saveStream(Objects.requireNonNull(getContentResolver().openInputStream(fileUri)), MainActivity.this, UUID.randomUUID().toString() + ".zip");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // name stays empty when the stream could not be opened or copied.
                    if (name.isEmpty()) {
                        Toast.makeText(this, "Could not open the shared file", Toast.LENGTH_SHORT).show();
                    } else {
                        new StickerUtils.ImportPackTask(MainActivity.this, name).execute();
                    }
                }
            }
        }
        // Clicks go to onClick, which matches the view against createPackButton.
        createPackButton.setOnClickListener(this);
    }

    /**
     * Reacts only when request code 101, RESULT_OK and a true "refresh" extra all hold. It then
     * rebuilds from a fresh copy of the registry in the same two ways as onCreate.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == MY_REQUEST_CODE && (resultCode == RESULT_OK) && intent.getBooleanExtra("refresh", false)) {
            ArrayList<Object> packs = new ArrayList<>(StickerPackRegistry.packs);
            if (packs.size() == 0) {

                frameContainer = findViewById(R.id.frame_container);
                // FragmentTransaction.replace only swaps fragments, so the plain layout_main view
                // must be removed by hand or it would stay under MainFragment.
                frameContainer.removeView(findViewById(R.id.layout_main));
                getSupportFragmentManager().beginTransaction().replace(frameContainer.getId(), new MainFragment(), "MainFragment").commit();
            } else {
                sliderItems = new ArrayList<>();
                createPackButton = findViewById(R.id.tvCreatePack);
                stickerPackList = findViewById(R.id.sticker_pack_list);

                setupSlider();
                showStickerPacks(packs);

            }
        }
    }

    /**
     * Shows an exit confirmation instead of going back; super.onBackPressed is never called, so
     * the dialog's buttons decide.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);

        // A view can have only one parent, and dialogView is reused. It must be detached from the
        // previous dialog first, or setView would fail with IllegalStateException on the second
        // back press.
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }

        dialogBuilder.setView(dialogView);
        Button positiveButton = dialogView.findViewById(R.id.btn_positive);
        AlertDialog dialog = dialogBuilder.create();
        if (dialog.getWindow() != null) {
            // A transparent window lets only the custom layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        positiveButton.setOnClickListener(new ExitAppListener(MainActivity.this, dialog));

        Button negativeButton = dialogView.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(new DismissDialogListener(dialog));
        // Taps outside do not dismiss it, so the user must pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @SuppressLint({"InflateParams", "NonConstantResourceId"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Initialize Fresco and its native libraries
        Fresco.initialize(this);

        StickerPackRegistry.loadPacks(this);

        SoLoader.init(this, false);

        FrameLayout adContainer = findViewById(R.id.nativecontainer);
        FrameLayout bannerLayout = findViewById(R.id.ad_view_container);
        // A null parent is given because the view is added later to a dialog, not to this layout.
        dialogView = getLayoutInflater().inflate(R.layout.layout_custom_alert_dialog, null);
        MyApplication.loadNativeAd(bannerLayout);
        MyApplication.loadBannerAd(adContainer);
        adController = new PremiumPrefs(this);
        // A copy, so the adapter holds its own list rather than the registry's.
        ArrayList<Object> packs = new ArrayList<>(StickerPackRegistry.packs);
        if (packs.size() == 0) {

            frameContainer = findViewById(R.id.frame_container);
            frameContainer.removeView(findViewById(R.id.layout_main));
            getSupportFragmentManager().beginTransaction().replace(frameContainer.getId(), new MainFragment(), "MainFragment").commit();
        } else {
            sliderItems = new ArrayList<>();
            createPackButton = findViewById(R.id.tvCreatePack);
            stickerPackList = findViewById(R.id.sticker_pack_list);

            setupSlider();
            showStickerPacks(packs);

        }

        navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        drawerLayout = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            // Called when the drawer has fully opened
            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                // Makes the framework call onCreateOptionsMenu again to match the drawer state.
                invalidateOptionsMenu();
            }

            // Called when the drawer has fully closed
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                invalidateOptionsMenu();
            }
        };
        // With the drawer indicator off, the toggle shows the custom menudrawer icon. Toolbar
        // navigation clicks then go to the DrawerToggleListener set below, not to the toggle
        // itself.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        actionBarDrawerToggle.setHomeAsUpIndicator(R.drawable.menudrawer);
        actionBarDrawerToggle.setToolbarNavigationClickListener(new DrawerToggleListener(this));
        actionBarDrawerToggle.syncState();
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        navigationView.setNavigationItemSelectedListener(new MainNavigationListener(this));

        ImageListViewModel imageListViewModel = new ViewModelProvider(this).get(ImageListViewModel.class);
        // The static context is set before loadImages, which runs on the next line.
        ImageListViewModel.appContext = this;
        imageListViewModel.loadImages();
    }


    @Override
    public void onDestroy() {
        // Saved before super.onDestroy so the registry is written while the activity is still
        // valid.
        StickerUtils.savePacks(StickerPackRegistry.packs, this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        StickerUtils.savePacks(StickerPackRegistry.packs, this);
        // Stops a still-running status refresh so it does not outlive the visible screen.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null list is passed, so doInBackground returns null at once, and onPostExecute only
        // calls notifyDataSetChanged on an existing adapter.
        loadTask = new LoadStickerPacksTask(this);
        //noinspection unchecked
        loadTask.execute((List<StickerPack>) null);

        FileListViewModel fileListViewModel = new ViewModelProvider(this).get(FileListViewModel.class);
        // Replaces the static LiveData and clears entries before each load, so every resume starts
        // file listing from an empty state; LoadFilesTask is an inner class bound to this view
        // model.
        FileListViewModel.files = new MutableLiveData<>();
        fileListViewModel.entries = new ArrayList<>();
        fileListViewModel.new LoadFilesTask().execute();
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {

        // Only the empty case acts; false leaves the current layout untouched.
        if (isEmpty) {
            frameContainer = findViewById(R.id.frame_container);
            frameContainer.removeView(findViewById(R.id.layout_main));
            getSupportFragmentManager().beginTransaction().replace(frameContainer.getId(), new MainFragment(), "MainFragment").commit();
        }
    }


    /**
     * Ignores both arguments and relaunches this activity, so onCreate rebuilds everything from
     * the registry.
     */
    @Override
    public void onPacksUpdated(boolean doRefresh, ArrayList<Object> packs) {
        startActivity(new Intent(MainActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == createPackButton) {
            // Both branches launch CreatePackActivity for result; only non-premium users also get
            // an interstitial.
            if (!adController.isPremium()) {
                startActivityForResult(new Intent(this, CreatePackActivity.class), MY_REQUEST_CODE);
                MyApplication.showInterstitialAd(this);
            } else {
                startActivityForResult(new Intent(this, CreatePackActivity.class), MY_REQUEST_CODE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.dashboard, menu);
        // Returning true makes the menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Premium opens PremiumActivity and finishes this screen; its result still falls through
        // to super. Help returns true, so it counts as handled.
        if (item.getItemId() == R.id.action_premium) {
            startActivity(new Intent(this, PremiumActivity.class));
            finish();
        } else if (item.getItemId() == R.id.action_help) {
            startActivity(new Intent(this, OnBoardingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void refresh() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    // Updates each pack's status in the background, then refreshes the list
    public class LoadStickerPacksTask extends AsyncTask<List<StickerPack>, Void, List<StickerPack>> {

        public final WeakReference<Context> contextRef;

        public LoadStickerPacksTask(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @SafeVarargs
        @Override
        public final List<StickerPack> doInBackground(List<StickerPack>... lists) {
            List<StickerPack> packs = lists[0];
            // A null argument returns null with no work; onPostExecute still runs.
            if (packs == null) {
                return null;
            }

            Context context = contextRef.get();
            // If the context is gone, no checks run and the list is returned unchanged.
            if (context != null) {
                for (StickerPack pack : packs) {
                    if (pack != null) {
                        // Null entries are skipped; each other pack gets its isWhitelisted flag
                        // from PackChecker by its identifier.
                        pack.isWhitelisted = PackChecker.check(context, pack.identifier);
                    }
                }
            }
            return packs;
        }

        @Override
        public void onPostExecute(List<StickerPack> stickerPacks) {
            // Refreshes rows only while the context is alive and an adapter exists, which is only
            // in the non-empty layout.
            if (contextRef.get() != null) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

}
