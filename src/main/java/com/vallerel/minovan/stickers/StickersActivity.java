/*
 * Presents a sticker picker: a horizontal strip of categories above a three-column grid of sticker
 * images, both read from the app's bundled assets. It hands the tapped sticker's asset URL back to
 * the caller as the activity result. onCreate fills the category list, scans each asset folder
 * into its own path list with listAssetFiles, then shows the cake set. Tapping a category rebuilds
 * the grid through loadStickers, which turns the stored paths into StickerItem entries; tapping a
 * sticker sets RESULT_OK with a "path" extra and finishes. Two counters pace the
 * MyApplication.showInterstitialAd calls: one in memory for category taps, one in
 * SharedPreferences for picks.
 */
package com.vallerel.minovan.stickers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;
import com.vallerel.minovan.admanager.MyApplication;
import com.google.android.material.navigation.NavigationView;

import app.listeners.stickers.StickerAdapter;
import app.listeners.stickers.CategoryItem;
import app.listeners.stickers.StickerItem;
import app.listeners.stickers.CategoryAdapter;
import app.prefs.RecyclerTouchListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registered as a NavigationView item listener, but onNavigationItemSelected at the bottom acts on
 * no item.
 */
public class StickersActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    public Toolbar toolbar;


    /**
     * topRecyclerView shows the categories and recyclerView shows the stickers of the chosen
     * category.
     */
    public RecyclerView topRecyclerView, recyclerView;
    /**
     * Backing list of stickerAdapter; loadStickers clears and refills this same list and calls
     * notifyDataSetChanged after each change, rather than handing the adapter a new list.
     */
    public List<StickerItem> stickerItems;
    /**
     * Filled once in onCreate; a category tap reads the item at the tapped adapter position, so
     * the strip's positions and this list's order must stay in step.
     */
    public List<CategoryItem> categories;
    public StickerAdapter stickerAdapter;
    public CategoryAdapter topStickerAdapter;

    /**
     * One list of relative asset paths per category, each filled by listAssetFiles in onCreate and
     * read by loadStickers when that category is shown.
     */
    public ArrayList<String> eidFiles, cakeFiles, birthdayFiles, balloonFiles, alphabetFiles, emojiFiles, loveFiles;
    /**
     * Category taps since this activity was created, reset to 0 on every third; it is not saved,
     * unlike the pick counter kept in SharedPreferences.
     */
    public int count = 0;
    /**
     * Key of the category on screen; starts as "cake" to match the loadStickers("cake") call that
     * ends onCreate, and the sticker click switch only acts when it equals one of the seven
     * CategoryItem keys.
     */
    public String selectedCategory = "cake";

    public View dialogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text_on_cake_stickers);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above installs the toolbar, so the action bar is
        // expected to exist; if it did not, requireNonNull would throw here.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Choose Sticker");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // SRC_ATOP keeps the icon's shape and alpha and replaces its colour with whiteColor; the
        // icon is read after the up button is enabled above.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.whiteColor), PorterDuff.Mode.SRC_ATOP);


        recyclerView = findViewById(R.id.recyclerView);
        topRecyclerView = findViewById(R.id.topRecyclerView);

        FrameLayout adContainerView = findViewById(R.id.bannerAdView);
        // The banner goes into the bannerAdView container from the layout.
        MyApplication.loadBannerAd(adContainerView);


        // These lists must exist before the listAssetFiles calls near the end of onCreate fill
        // them.
        eidFiles = new ArrayList<>();
        cakeFiles = new ArrayList<>();
        birthdayFiles = new ArrayList<>();
        balloonFiles = new ArrayList<>();
        alphabetFiles = new ArrayList<>();
        emojiFiles = new ArrayList<>();
        loveFiles = new ArrayList<>();

        // Inflated with a null parent, so the root's layout params are not applied until it is
        // attached somewhere.
        dialogView = getLayoutInflater().inflate(R.layout.watch_reward_dialog_view, null);

        categories = new ArrayList<>();
        topStickerAdapter = new CategoryAdapter(this, categories);
        // reverseLayout is true, so the first category (Cakes) sits at the end of the strip, the
        // right edge in a left-to-right layout, and the strip starts there.
        topRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        topRecyclerView.setItemAnimator(new DefaultItemAnimator());
        topRecyclerView.setAdapter(topStickerAdapter);

        // RecyclerTouchListener maps touches on the strip to adapter positions for the callbacks
        // below.
        topRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, topRecyclerView, new RecyclerTouchListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CategoryItem category = categories.get(position);
                // Stored in the field so the sticker click handler knows which category is
                // showing.
                selectedCategory = category.category;
                loadStickers(selectedCategory);

                // Show an interstitial on every third category switch
                count++;
                // Example: the first and second taps raise count to 1 and 2; the third resets it
                // to 0 and calls showInterstitialAd, after the grid has already switched.
                if (count == 3) {
                    count = 0;
                    MyApplication.showInterstitialAd(StickersActivity.this);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        stickerItems = new ArrayList<>();
        stickerAdapter = new StickerAdapter(this, stickerItems);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(stickerAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Picks are counted across launches; every third pick shows an interstitial
                SharedPreferences prefs = getSharedPreferences("Stickers", MODE_PRIVATE);
                // This local shadows the count field, so category taps and sticker picks are
                // counted apart; it is read on each click from the "count" key of the "Stickers"
                // preferences file.
                int count = prefs.getInt("count", 0);

                StickerItem item;
                Intent intent;

                // Each case runs the same steps; a selectedCategory outside these seven keys would
                // match none, leaving the activity open with no result set.
                switch (selectedCategory) {
                    case "cake":
                        item = stickerItems.get(position);
                        // getIntent returns the intent that started this activity; adding "path"
                        // to it and passing it to setResult sends its existing extras plus the
                        // path back to the caller.
                        intent = getIntent();
                        intent.putExtra("path", item.path);
                        setResult(RESULT_OK, intent);
                        // A stored 2 means this is the third pick: the ad call runs and the
                        // counter goes back to 0. Otherwise it moves on, 0 to 1 or 1 to 2.
                        if (count == 2) {
                            MyApplication.showInterstitialAd(StickersActivity.this);
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", 0);
                            editor.apply();
                            // apply updates the in-memory preferences at once and writes to disk
                            // later, so the new count is visible on the next launch even though
                            // finish follows immediately.
                            finish();
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", count + 1);
                            editor.apply();
                            finish();
                        }
                        break;

                    case "birthday":
                        item = stickerItems.get(position);
                        intent = getIntent();
                        intent.putExtra("path", item.path);
                        setResult(RESULT_OK, intent);
                        if (count == 2) {
                            MyApplication.showInterstitialAd(StickersActivity.this);
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", 0);
                            editor.apply();
                            finish();
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", count + 1);
                            editor.apply();
                            finish();
                        }
                        break;
                    case "balloon":

                        item = stickerItems.get(position);
                        intent = getIntent();
                        intent.putExtra("path", item.path);
                        setResult(RESULT_OK, intent);
                        if (count == 2) {
                            MyApplication.showInterstitialAd(StickersActivity.this);
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", 0);
                            editor.apply();
                            finish();
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", count + 1);
                            editor.apply();
                            finish();
                        }
                        break;
                    case "alphabet":

                        item = stickerItems.get(position);
                        intent = getIntent();
                        intent.putExtra("path", item.path);
                        setResult(RESULT_OK, intent);
                        if (count == 2) {
                            MyApplication.showInterstitialAd(StickersActivity.this);
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", 0);
                            editor.apply();
                            finish();
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", count + 1);
                            editor.apply();
                            finish();
                        }
                        break;
                    case "emoji":
                        item = stickerItems.get(position);
                        intent = getIntent();
                        intent.putExtra("path", item.path);
                        setResult(RESULT_OK, intent);
                        if (count == 2) {
                            MyApplication.showInterstitialAd(StickersActivity.this);
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", 0);
                            editor.apply();
                            finish();
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", count + 1);
                            editor.apply();
                            finish();
                        }
                        break;
                    case "eid":
                        item = stickerItems.get(position);
                        intent = getIntent();
                        intent.putExtra("path", item.path);
                        setResult(RESULT_OK, intent);
                        if (count == 2) {
                            MyApplication.showInterstitialAd(StickersActivity.this);
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", 0);
                            editor.apply();
                            finish();
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", count + 1);
                            editor.apply();
                            finish();
                        }
                        break;
                    case "love":
                        item = stickerItems.get(position);
                        intent = getIntent();
                        intent.putExtra("path", item.path);
                        setResult(RESULT_OK, intent);
                        if (count == 2) {
                            MyApplication.showInterstitialAd(StickersActivity.this);
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", 0);
                            editor.apply();
                            finish();
                        } else {
                            SharedPreferences.Editor editor = getSharedPreferences("Stickers", MODE_PRIVATE).edit();
                            editor.putInt("count", count + 1);
                            editor.apply();
                            finish();
                        }
                        break;


                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Each item holds a label, a preview image URL and a key; labels and keys can differ, as
        // "Numbers" uses "alphabet" and "Event" uses "eid", and only the key reaches loadStickers.
        categories.add(new CategoryItem("Cakes", "file:///android_asset/stickers/cake/1.png", "cake"));
        categories.add(new CategoryItem("Birthday", "file:///android_asset/stickers/birthday/8.png", "birthday"));
        categories.add(new CategoryItem("Balloon", "file:///android_asset/stickers/balloon/58.png", "balloon"));
        categories.add(new CategoryItem("Numbers", "file:///android_asset/stickers/alphabet/1.png", "alphabet"));
        categories.add(new CategoryItem("Emoji", "file:///android_asset/stickers/emoji/16.png", "emoji"));
        categories.add(new CategoryItem("Love", "file:///android_asset/stickers/love/8.png", "love"));
        categories.add(new CategoryItem("Event", "file:///android_asset/stickers/eid/13.png", "eid"));
        // Tells the strip's adapter the seven entries were added after it was attached.
        topStickerAdapter.notifyDataSetChanged();


        // The scans run on the main thread before the first grid is built; loadStickers only sees
        // paths already collected here.
        listAssetFiles("stickers/cake", cakeFiles);
        listAssetFiles("stickers/birthday", birthdayFiles);
        listAssetFiles("stickers/balloon", balloonFiles);
        listAssetFiles("stickers/alphabet", alphabetFiles);
        listAssetFiles("stickers/emoji", emojiFiles);
        listAssetFiles("stickers/love", loveFiles);
        // Appends the stickers/flags entries to loveFiles after the stickers/love ones, so the
        // Love category shows both folders, love entries first.
        listAssetFiles("stickers/flags", loveFiles);
        listAssetFiles("stickers/eid", eidFiles);

        // Shows the default category once every path list is filled.
        loadStickers("cake");

    }


    // Recursively collects the asset paths below the given folder into fileList
    public final Boolean listAssetFiles(String path, ArrayList<String> fileList) {
        // AssetManager.list returns an empty array for a plain file, which is what stops the
        // recursion at files.
        try {
            String[] list;
            list = getAssets().list(path);
            if (list.length > 0) {
                for (String file : list) {
                    // The nested call runs before the entry is added, so a subfolder's contents
                    // land before the subfolder's own path, and folder paths are added too.
                    // Example: in "stickers/cake", entry "1.png" recurses on
                    // "stickers/cake/1.png", which lists nothing and returns true, so
                    // "stickers/cake/1.png" is added.
                    if (!listAssetFiles(path + "/" + file, fileList))
                        return false;
                    else {
                        fileList.add(path + "/" + file);
                    }
                }
            }
        } catch (IOException e) {
            // An IOException at any depth makes this return false, which stops every loop above
            // it; paths added before the failure stay in fileList.
            return false;
        }

        return true;
    }

    /**
     * Rebuilds the grid from the path list of the given category key.
     */
    public final void loadStickers(String category) {
        // Clearing and notifying first empties the grid at once; for an unknown key the default
        // branch returns after this, leaving the grid empty.
        stickerItems.clear();
        stickerAdapter.notifyDataSetChanged();

        switch (category) {
            case "cake":

                for (int i = 0; i < cakeFiles.size(); i++) {
                    if (i == 0) stickerItems.add(new StickerItem("file:///android_asset/" + cakeFiles.get(i), true));
                    else if (i == 5 || i == 6) stickerItems.add(new StickerItem("file:///android_asset/" + cakeFiles.get(i), true));
                    else if (i == 11) stickerItems.add(new StickerItem("file:///android_asset/" + cakeFiles.get(i), true));
                    else if (i == 14) stickerItems.add(new StickerItem("file:///android_asset/" + cakeFiles.get(i), true));
                    else stickerItems.add(new StickerItem("file:///android_asset/" + cakeFiles.get(i), false));
                }
                break;
            case "birthday":
                for (int i = 0; i < birthdayFiles.size(); i++) {
                    // True at indices 0, 6, 10 and 11; an index past the list's size never
                    // matches, so a shorter folder simply has fewer true items.
                    if (i == 0) stickerItems.add(new StickerItem("file:///android_asset/" + birthdayFiles.get(i), true));
                    else if (i == 6) stickerItems.add(new StickerItem("file:///android_asset/" + birthdayFiles.get(i), true));
                    else if (i == 10 || i == 11) stickerItems.add(new StickerItem("file:///android_asset/" + birthdayFiles.get(i), true));
                    else stickerItems.add(new StickerItem("file:///android_asset/" + birthdayFiles.get(i), false));
                }
                break;
            case "balloon":
                for (int i = 0; i < balloonFiles.size(); i++) {
                    // True at indices 2, 19 and 20 only, so the first balloon sticker gets false.
                    if (i == 2) stickerItems.add(new StickerItem("file:///android_asset/" + balloonFiles.get(i), true));
                    else if (i == 19) stickerItems.add(new StickerItem("file:///android_asset/" + balloonFiles.get(i), true));
                    else if (i == 20) stickerItems.add(new StickerItem("file:///android_asset/" + balloonFiles.get(i), true));
                    else stickerItems.add(new StickerItem("file:///android_asset/" + balloonFiles.get(i), false));
                }
                break;
            case "alphabet":
                for (int i = 0; i < alphabetFiles.size(); i++) {
                    // True at indices 0, 3, 7, 10, 22, 35 and 41.
                    if (i == 0) stickerItems.add(new StickerItem("file:///android_asset/" + alphabetFiles.get(i), true));
                    else if (i == 3) stickerItems.add(new StickerItem("file:///android_asset/" + alphabetFiles.get(i), true));
                    else if (i == 7) stickerItems.add(new StickerItem("file:///android_asset/" + alphabetFiles.get(i), true));
                    else if (i == 10) stickerItems.add(new StickerItem("file:///android_asset/" + alphabetFiles.get(i), true));
                    else if (i == 22) stickerItems.add(new StickerItem("file:///android_asset/" + alphabetFiles.get(i), true));
                    else if (i == 35) stickerItems.add(new StickerItem("file:///android_asset/" + alphabetFiles.get(i), true));
                    else if (i == 41) stickerItems.add(new StickerItem("file:///android_asset/" + alphabetFiles.get(i), true));
                    else stickerItems.add(new StickerItem("file:///android_asset/" + alphabetFiles.get(i), false));
                }
                break;
            case "emoji":
                for (int i = 0; i < emojiFiles.size(); i++) {
                    // True at indices 0, 8, 17, 26 and 27.
                    if (i == 0) stickerItems.add(new StickerItem("file:///android_asset/" + emojiFiles.get(i), true));
                    else if (i == 8) stickerItems.add(new StickerItem("file:///android_asset/" + emojiFiles.get(i), true));
                    else if (i == 17) stickerItems.add(new StickerItem("file:///android_asset/" + emojiFiles.get(i), true));
                    else if (i == 26) stickerItems.add(new StickerItem("file:///android_asset/" + emojiFiles.get(i), true));
                    else if (i == 27) stickerItems.add(new StickerItem("file:///android_asset/" + emojiFiles.get(i), true));
                    else stickerItems.add(new StickerItem("file:///android_asset/" + emojiFiles.get(i), false));
                }
                break;
            case "love":
                for (int i = 0; i < loveFiles.size(); i++) {
                    // Indices count across the love entries and the flags entries appended after
                    // them. Each index matches at most one branch, so the order of the checks (30
                    // before 18) does not change the result.
                    if (i == 0) stickerItems.add(new StickerItem("file:///android_asset/" + loveFiles.get(i), true));
                    else if (i == 2) stickerItems.add(new StickerItem("file:///android_asset/" + loveFiles.get(i), true));
                    else if (i == 7) stickerItems.add(new StickerItem("file:///android_asset/" + loveFiles.get(i), true));
                    else if (i == 12) stickerItems.add(new StickerItem("file:///android_asset/" + loveFiles.get(i), true));
                    else if (i == 16) stickerItems.add(new StickerItem("file:///android_asset/" + loveFiles.get(i), true));
                    else if (i == 30) stickerItems.add(new StickerItem("file:///android_asset/" + loveFiles.get(i), true));
                    else if (i == 18) stickerItems.add(new StickerItem("file:///android_asset/" + loveFiles.get(i), true));
                    else if (i == 19) stickerItems.add(new StickerItem("file:///android_asset/" + loveFiles.get(i), true));
                    else if (i == 37) stickerItems.add(new StickerItem("file:///android_asset/" + loveFiles.get(i), true));
                    else if (i == 59) stickerItems.add(new StickerItem("file:///android_asset/" + loveFiles.get(i), true));
                    else if (i == 79) stickerItems.add(new StickerItem("file:///android_asset/" + loveFiles.get(i), true));
                    else stickerItems.add(new StickerItem("file:///android_asset/" + loveFiles.get(i), false));
                }
                break;
            case "eid":
                for (int i = 0; i < eidFiles.size(); i++) {
                    // True at indices 2, 3, 6 and 19.
                    if (i == 2) stickerItems.add(new StickerItem("file:///android_asset/" + eidFiles.get(i), true));
                    else if (i == 3) stickerItems.add(new StickerItem("file:///android_asset/" + eidFiles.get(i), true));
                    else if (i == 6) stickerItems.add(new StickerItem("file:///android_asset/" + eidFiles.get(i), true));
                    else if (i == 19) stickerItems.add(new StickerItem("file:///android_asset/" + eidFiles.get(i), true));
                    else stickerItems.add(new StickerItem("file:///android_asset/" + eidFiles.get(i), false));
                }
                break;
            default:
                return;
        }

        // Second notify shows the rebuilt list after the loop has filled it.
        stickerAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        // Only calls through; the grid and counters are left as they were.
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts as back; since no setResult ran on this path, the caller
        // gets RESULT_CANCELED, the Activity default.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false leaves any tapped drawer item unselected and handles nothing.
        return false;
    }
}
