/*
 * Shows one image in a zoomable view under a toolbar and loads a banner ad into a frame container.
 * The image comes from the launching intent's "uri" string extra. The toolbar's up arrow is tinted
 * white and leaves the screen the same way the back button does.
 */
package com.vallerel.minovan;

import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.vallerel.minovan.admanager.MyApplication;
import com.jsibbold.zoomage.ZoomageView;

import java.util.Objects;

public class ActivityImageView extends AppCompatActivity {

    public ZoomageView imageView;
    public String imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull makes a missing action bar fail here at once; the next two calls rely on
        // that and use the bar without a check.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Image Preview");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Objects.requireNonNull(toolbar.getNavigationIcon()).setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        imageView = findViewById(R.id.zoomageView);
        // The extra must hold a URI string, which Uri.parse turns into the value the view loads.
        imageUri = getIntent().getStringExtra("uri");
        imageView.setImageURI(Uri.parse(imageUri));

        FrameLayout adContainerView = findViewById(R.id.nativeAdView);
        MyApplication.loadBannerAd(adContainerView);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through the back path, so both leave the screen the same way;
        // returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
