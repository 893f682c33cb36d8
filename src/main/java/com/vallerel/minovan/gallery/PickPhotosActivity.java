/*
 * Lets the user browse the device's photos by album. onCreate scans the images once with
 * ImageScanner, gives the list to an AlbumFragment, and sets this activity as the listener of both
 * fragments. onResume swaps in a fresh ImageFragment showing the first album's images. When
 * request 101 returns RESULT_OK, this screen also returns RESULT_OK and closes.
 */
package com.vallerel.minovan.gallery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vallerel.minovan.R;
import com.vallerel.minovan.admanager.MyApplication;

import app.gallery.AlbumAdapter;
import app.gallery.AlbumFragment;
import app.gallery.ImageAdapter;
import app.gallery.ImageFragment;
import app.sticker.maker.gallery.ImageScanner;
import app.gallery.ScanRunnable;

import java.util.ArrayList;

public class PickPhotosActivity extends AppCompatActivity implements AlbumAdapter.AlbumListener, View.OnClickListener, ImageAdapter.ImageListener {
    public FrameLayout bannerContainer;
    public ImageFragment imageFragment;
    public AlbumFragment albumFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_photos);
        TextView btnBack = findViewById(R.id.btnback);
        btnBack.setOnClickListener(this);
        ArrayList<Image> list = new ImageScanner(this).images;
        albumFragment = new AlbumFragment();
        imageFragment = new ImageFragment();
        // commit() runs later, so the listener and images fields assigned below are already set on
        // the fragment objects before they are attached.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.malbum_fragment, albumFragment)
                .add(R.id.mimage_fragment, imageFragment)
                .commit();
        albumFragment.listener = this;
        imageFragment.listener = this;
        albumFragment.images = list;
        getSharedPreferences("MinoVanPrefs", MODE_PRIVATE).edit();
        getIntent().getBooleanExtra("isFromEditorActivity", false);
        bannerContainer = findViewById(R.id.bannercontainer);
        bannerContainer.post(new ScanRunnable(this));
        FrameLayout nativeAd = findViewById(R.id.nativeAd);
        MyApplication.loadNativeAd(nativeAd);
    }


    @Override
    public void onResume() {
        super.onResume();
        // On every resume with at least one album, the image pane is rebuilt from album 0, so it
        // goes back to the first album.
        if (albumFragment.albums.size() > 0) {
            imageFragment = new ImageFragment();
            imageFragment.images = albumFragment.albums.get(0).images;
            imageFragment.listener = this;
            getSupportFragmentManager().beginTransaction().replace(R.id.mimage_fragment, imageFragment, null).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 counts; an empty Intent carries RESULT_OK back to the caller.
        if (resultCode == RESULT_OK && requestCode == 101) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Both back controls just close the screen, with no result set.
        if (v.getId() == R.id.btnback || v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
