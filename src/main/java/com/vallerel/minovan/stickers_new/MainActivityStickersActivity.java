/*
 * Lets the user browse bundled sticker images by category, pick several, and return the picks to
 * the calling activity as a result. onCreate sets up three lists: a horizontal category strip, a
 * three-column sticker grid and a horizontal strip of picks. It then starts LoadStickersTask,
 * which walks the asset folders into per-category path lists and builds the category entries off
 * the main thread. When loading ends, populateStickers fills the shared stickerItems list for
 * emoji; tapping a category refills it, and tapping a grid cell appends a SelectedSticker to
 * selectedStickers. The toolbar save action hands selectedStickers back and finishes, and
 * interstitial ads are shown on counted taps along the way.
 */
package com.vallerel.minovan.stickers_new;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;
import com.vallerel.minovan.admanager.MyApplication;
import com.google.android.material.navigation.NavigationView;

import app.listeners.stickers.CategoryAdapter;
import app.listeners.stickers.CategoryItem;
import app.prefs.RecyclerTouchListener;
import app.sticker.maker.model.SelectedSticker;
import app.listeners.stickers.SelectedStickerAdapter;
import app.listeners.stickers.StickerAdapter;
import app.listeners.stickers.StickerItem;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainActivityStickersActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, SelectedStickerAdapter.SelectionListener {
    /**
     * Backing list of the sticker grid adapter. populateStickers clears and refills it for one
     * category at a time, so a grid tap position indexes straight into it.
     */
    public List<StickerItem> stickerItems;
    /**
     * Picks accumulate here across categories and nothing in this activity removes them, so the
     * same sticker can be added more than once. This list is what the save action returns.
     */
    public List<SelectedSticker> selectedStickers;
    /**
     * Filled on the worker thread by LoadStickersTask. The category adapter is told about the
     * entries only when onPostExecute calls notifyDataSetChanged.
     */
    public List<CategoryItem> categoryItems;
    public StickerAdapter stickerAdapter;
    public SelectedStickerAdapter selectedAdapter;
    public CategoryAdapter categoryAdapter;
    public RecyclerView recyclerView;
    public RecyclerView topRecyclerView;
    /**
     * Per-category lists of asset-relative paths such as stickers/love/1.png, filled by
     * listAssetFiles in LoadStickersTask and read by populateStickers.
     */
    public ArrayList<String> emojiFiles;
    public ArrayList<String> loveFiles;
    public ArrayList<String> cakeFiles;
    public ArrayList<String> alphabetFiles;
    public ArrayList<String> birthdayFiles;
    public ArrayList<String> balloonFiles;
    public ArrayList<String> eidFiles;
    public ArrayList<String> natureFiles;
    public RecyclerView selectionRecyclerView;
    public FrameLayout nativeAdContainer;
    public TextView counterText;
    public ProgressDialog progressDialog;
    /**
     * Elapsed-realtime stamp, in milliseconds, of the last save tap that was accepted; the save
     * handler compares against it to drop taps within one second.
     */
    public long lastSaveTime = 0;
    public View rewardDialogView;
    /**
     * Starts as nature even though the grid first shows emoji. Until a category is tapped, grid
     * taps take the nature branch, which does the same work as the emoji branch.
     */
    public String currentCategory = "nature";
    /**
     * In-memory count of category taps. Unlike the pick counter it is not persisted, so it starts
     * again at zero each time the activity is created.
     */
    public int adClickCount = 0;
@SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Choose Sticker");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation icon exists only because home-as-up was enabled just above; without it
        // requireNonNull would throw here.
        Objects.requireNonNull(toolbar.getNavigationIcon()).setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);



        recyclerView = findViewById(R.id.recyclerView);
        topRecyclerView = findViewById(R.id.topRecyclerView);
        selectionRecyclerView = findViewById(R.id.selectionRecyclerView);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        counterText = findViewById(R.id.counter);

        MyApplication.loadBannerAd(findViewById(R.id.bannerAdView));
        emojiFiles = new ArrayList<>();
        loveFiles = new ArrayList<>();
        cakeFiles = new ArrayList<>();
        alphabetFiles = new ArrayList<>();
        birthdayFiles = new ArrayList<>();
        balloonFiles = new ArrayList<>();
        eidFiles = new ArrayList<>();
        natureFiles = new ArrayList<>();
        rewardDialogView = getLayoutInflater().inflate(R.layout.reward_video_dialog, null);
        // Initialize lists and adapters
        categoryItems = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(this, categoryItems);

        // Set up top RecyclerView
        topRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        topRecyclerView.setItemAnimator(new DefaultItemAnimator());
        topRecyclerView.setAdapter(categoryAdapter);
        selectedStickers = new ArrayList<>();
        selectedAdapter = new SelectedStickerAdapter(this, selectedStickers,this);
        selectionRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        selectionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        selectionRecyclerView.setAdapter(selectedAdapter);
        topRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, topRecyclerView, new RecyclerTouchListener.ItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {
            // The position maps directly to categoryItems because the adapter was built over this
            // same list.
            CategoryItem clickedCategory = categoryItems.get(position);

            recyclerView.setVisibility(View.VISIBLE);

            // The stored value is the category key, for example eid for the entry labelled Event;
            // populateStickers and the grid tap handler switch on it.
            currentCategory = clickedCategory.category;
            // Handle category selection
            populateStickers(MainActivityStickersActivity.this, currentCategory);


                  // Counting runs even when the tapped category is already showing, so tapping one
                  // category three times also brings up the ad.
                  adClickCount++;

                  if (adClickCount == 3) {
                      // Show interstitial ad after 3 clicks
                      MyApplication.showInterstitialAd(MainActivityStickersActivity.this);
                      adClickCount = 0;  // Reset the counter after showing the ad
                  }

          }

          @Override
          public void onItemLongClick(View view, int position) {

          }
        }));

        stickerItems = new ArrayList<>();
        stickerAdapter = new StickerAdapter(MainActivityStickersActivity.this, stickerItems);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(stickerAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(MainActivityStickersActivity.this, recyclerView, new RecyclerTouchListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Persisted pick counter: every third pick shows an interstitial ad
                int count = getSharedPreferences("Stickers",MODE_PRIVATE).getInt("count",0);

                // Both case groups do the same work: they add the tapped item as a pick, refresh
                // the pick strip and the counter text, then advance the persisted counter. A key
                // outside these eight matches no case, so the tap does nothing.
                switch (currentCategory) {
                    case "emoji":
                    case "love":
                    case "alphabet":
                        StickerItem item = stickerItems.get(position);
                        selectedStickers.add(new SelectedSticker(item.path));
                        selectedAdapter.notifyDataSetChanged();
                        selectionRecyclerView.smoothScrollToPosition(selectedStickers.size());
                        updateCounter();

                        // count is the value read before this tap. A stored 0 or 1 is raised to 1
                        // or 2. A stored 2 means this is the third pick, so the ad shows and the
                        // counter returns to 0. Because the value is in SharedPreferences, the
                        // cycle carries on across launches.
                        if (count == 2) {
                            MyApplication.showInterstitialAd(MainActivityStickersActivity.this);

                            SharedPreferences.Editor stickers = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            stickers.putInt("count", 0);
                            stickers.apply();
                        } else {
                            SharedPreferences.Editor stickers = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            stickers.putInt("count", count+1);
                            stickers.apply();
                        }

                        break;
                    case "cake":
                    case "birthday":
                    case "balloon":
                    case "eid":

                    // cake, birthday, balloon and eid have no statements of their own and fall
                    // through into this branch.
                    case "nature":
                        StickerItem item1 = stickerItems.get(position);
                        selectedStickers.add(new SelectedSticker(item1.path));
                        selectedAdapter.notifyDataSetChanged();
                        selectionRecyclerView.smoothScrollToPosition(selectedStickers.size());
                        updateCounter();

                        if (count == 2) {
                            MyApplication.showInterstitialAd(MainActivityStickersActivity.this);

                            SharedPreferences.Editor stickers = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            stickers.putInt("count", 0);
                            stickers.apply();
                        } else {
                            SharedPreferences.Editor stickers = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            stickers.putInt("count", count+1);
                            stickers.apply();
                        }
                        break;


                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // Load stickers
        new LoadStickersTask().execute();
    }

    /**
     * onPreExecute shows a progress dialog on the main thread. doInBackground fills the path lists
     * and category entries on a worker thread. onPostExecute, back on the main thread, dismisses
     * the dialog, refreshes the category strip and shows the emoji stickers.
     */
    public class LoadStickersTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Kept in a field so onPostExecute, a separate callback, can dismiss it.
            progressDialog = ProgressDialog.show(MainActivityStickersActivity.this, "", "Loading Stickers...", true);
        }

        @Override
        public String doInBackground(String... params) {

            // Each call only appends. These lists are created empty in onCreate just before the
            // task starts, so each ends up holding exactly what its folders yield.
            listAssetFiles("stickers/emoji", emojiFiles);
            listAssetFiles("stickers/love", loveFiles);
            listAssetFiles("stickers/cake", cakeFiles);
            listAssetFiles("stickers/alphabet", alphabetFiles);
            listAssetFiles("stickers/birthday", birthdayFiles);
            listAssetFiles("stickers/balloon", balloonFiles);
            // Flag assets are appended to loveFiles after the love folder's entries, so the Love
            // category lists the files of both folders.
            listAssetFiles("stickers/flags", loveFiles);
            listAssetFiles("stickers/eid", eidFiles);
            listAssetFiles("stickers/nature", natureFiles);

            // Each entry holds a label, an asset URL for its icon, and the key that
            // populateStickers and the grid tap switch on. The strip shows them in this order,
            // counted from its reversed end.
            categoryItems.add(new CategoryItem("Emoji", "file:///android_asset/stickers/emoji/10.webp",

                    "emoji"));

            categoryItems.add(new CategoryItem("Love", "file:///android_asset/stickers/love/8.png",

                    "love"));

            categoryItems.add(new CategoryItem("Numbers", "file:///android_asset/stickers/alphabet/1.png",

                    "alphabet"));

            categoryItems.add(new CategoryItem("Event", "file:///android_asset/stickers/eid/13.png",

                    "eid"));
            categoryItems.add(new CategoryItem("Balloon", "file:///android_asset/stickers/balloon/58.webp",

                    "balloon"));

            categoryItems.add(new CategoryItem("Birthday", "file:///android_asset/stickers/birthday/8.png",

                    "birthday"));

            categoryItems.add(new CategoryItem("Cakes", "file:///android_asset/stickers/cake/1.webp",

                    "cake"));

            categoryItems.add(new CategoryItem("Nature", "file:///android_asset/stickers/nature/st_16.png",

                    "nature"));
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Only this notify makes the category strip show the eight entries that were appended
            // in the background.
            categoryAdapter.notifyDataSetChanged();
            populateStickers(MainActivityStickersActivity.this, "emoji");
        }
    }

    /**
     * Walks an asset path depth first and appends every entry below it as path/name.
     * AssetManager.list returns an empty array for a plain file, so the nested call adds nothing
     * and returns true, and the file is then appended. For a subfolder, its contents are appended
     * first and the folder path itself after them. For example, stickers/cake holding 1.webp and
     * 2.webp yields stickers/cake/1.webp then stickers/cake/2.webp, in the order list returns
     * them.
     */
    public final Boolean listAssetFiles(String path, ArrayList<String> files) {
        String[] list;
        try {
            list = getAssets().list(path);
            if (list.length > 0) {
                for (String file : list) {
                    // A false from the nested call stops the walk at once and is passed upward.
                    // Entries already appended stay in the list.
                    if (!listAssetFiles(path + "/" + file, files)) {
                        return false;
                    }else {
                        files.add(path + "/" + file);
                    }
                }
            }
        } catch (IOException e) {
            // A listing failure makes this level report false without adding anything more.
            return false;
        }
        return true;
    }

    public static void populateStickers(MainActivityStickersActivity ac, String category) {
        ac.stickerItems.clear();
        ac.stickerAdapter.notifyDataSetChanged();
        // An unknown key reaches default and returns right after the clear, which leaves the grid
        // empty.
        switch (category) {
            case "emoji":
                for (int i = 0; i < ac.emojiFiles.size(); i++) {
                    switch (i) {
                        case 0:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.emojiFiles.get(i), false));
                            break;
                        case 8:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.emojiFiles.get(i), false));
                            break;
                        case 17:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.emojiFiles.get(i), false));
                            break;
                        case 26:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.emojiFiles.get(i), false));
                            break;

                        default:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.emojiFiles.get(i), false));
                            break;
                    }
                }
                break;
            case "nature":
                // This loop runs a fixed 36 times rather than up to natureFiles.size(). It needs
                // at least 36 nature entries, since fewer makes get throw
                // IndexOutOfBoundsException, and entries past index 35 are not shown.
                for (int i = 0; i < 36; i++) {
                    switch (i) {
                        case 3:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.natureFiles.get(i), false));
                            break;

                        default:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.natureFiles.get(i), false));
                            break;
                    }
                }
                break;
            case "love":
                for (int i = 0; i < ac.loveFiles.size(); i++) {
                    switch (i) {
                        case 0:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.loveFiles.get(i), false));
                            break;
                        case 2:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.loveFiles.get(i), false));
                            break;
                        case 7:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.loveFiles.get(i), false));
                            break;
                        case 12:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.loveFiles.get(i), false));
                            break;
                        case 16:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.loveFiles.get(i), false));
                            break;
                        case 18:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.loveFiles.get(i), false));
                            break;
                        case 30:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.loveFiles.get(i), false));
                            break;
                        case 37:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.loveFiles.get(i), false));
                            break;
                        case 59:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.loveFiles.get(i), false));
                            break;
                        case 79:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.loveFiles.get(i), false));
                            break;

                        default:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.loveFiles.get(i), false));
                            break;
                    }
                }
                break;
            case "cake":
                for (int i = 0; i < ac.cakeFiles.size(); i++) {
                    switch (i) {
                        case 0:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.cakeFiles.get(i), false));
                            break;
                        case 11:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.cakeFiles.get(i), false));
                            break;
                        case 14:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.cakeFiles.get(i), false));
                            break;

                        default:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.cakeFiles.get(i), false));
                            break;
                    }
                }
                break;
            case "alphabet":
                for (int i = 0; i < ac.alphabetFiles.size(); i++) {
                    switch (i) {
                        case 0:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.alphabetFiles.get(i), false));
                            break;
                        case 3:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.alphabetFiles.get(i), false));
                            break;
                        case 7:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.alphabetFiles.get(i), false));
                            break;
                        case 10:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.alphabetFiles.get(i), false));
                            break;
                        case 22:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.alphabetFiles.get(i), false));
                            break;
                        case 35:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.alphabetFiles.get(i), false));
                            break;
                        case 41:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.alphabetFiles.get(i), false));
                            break;

                        default:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.alphabetFiles.get(i), false));
                            break;
                    }
                }
                break;
            case "birthday":
                for (int i = 0; i < ac.birthdayFiles.size(); i++) {
                    switch (i) {
                        default:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.birthdayFiles.get(i), false));
                            break;
                    }
                }
                break;
            case "balloon":
                for (int i = 0; i < ac.balloonFiles.size(); i++) {
                    switch (i) {
                        case 2:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.balloonFiles.get(i), false));
                            break;

                        case 19:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.balloonFiles.get(i), false));
                            break;
                        case 20:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.balloonFiles.get(i), false));
                            break;

                        default:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.balloonFiles.get(i), false));
                            break;
                    }
                }
                break;
            case "eid":
                for (int i = 0; i < ac.eidFiles.size(); i++) {
                    switch (i) {
                        default:
                            ac.stickerItems.add(new StickerItem("file:///android_asset/" + ac.eidFiles.get(i), false));
                            break;
                    }
                }
                break;
            default:
                return;
        }
        // The second notify is what shows the refilled list; the earlier one only shows the
        // cleared state.
        ac.stickerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the pick count with singular or plural wording: 0 picks hide the label, 1 gives "1
     * sticker selected", and 4 give "4 stickers selected". Call it after every change to
     * selectedStickers.
     */
    public void updateCounter() {
        if (selectedStickers.size() > 0) {
            counterText.setVisibility(View.VISIBLE);

            if (selectedStickers.size() > 1) {
                counterText.setText(selectedStickers.size() + " stickers selected");
            } else {
                counterText.setText(selectedStickers.size() + " sticker selected");
            }
        } else {
            counterText.setVisibility(View.GONE);
        }
    }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.sticker_menu, menu);

    MenuItem saveItem = menu.findItem(R.id.action_save);
    View actionView = saveItem.getActionView();
    actionView.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // Taps less than 1000 ms after the last accepted one are dropped. For example, a tap at 5000
      // ms followed by one at 5600 ms does nothing, while one at 6000 ms goes through.
      if (SystemClock.elapsedRealtime() - lastSaveTime < 1000) {
        // Too fast, ignore the click
        return;
      }

      // The stamp updates even when nothing is selected, so the empty-selection toast can also
      // appear at most once per second.
      lastSaveTime = SystemClock.elapsedRealtime();

      if (selectedStickers.size() > 0) {
        Intent data = new Intent();
        // The list is the ArrayList created in onCreate, which is Serializable, so the cast holds.
        // The caller reads it back under selectedDataList, and writing the extra also needs each
        // SelectedSticker to be serializable.
        data.putExtra("selectedDataList", (Serializable) selectedStickers);
        setResult(RESULT_OK, data);
        // finish runs only after setResult, so the caller receives RESULT_OK together with the
        // list.
        finish();
      } else {

        Toast.makeText(MainActivityStickersActivity.this, "Please select sticker", Toast.LENGTH_SHORT).show();
      }
    }
    });

    return true;
  }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }



}
