/*
 * Shows three subscription plans and starts a purchase for the chosen one. A row tap stores a plan
 * key in selectedPlan and recolors the three rows. The submit button maps that key to a product id
 * from string resources and passes both to PurchaseManager. The close and continue-free buttons
 * both return to MainActivity with an interstitial. The screen opens with the six-month plan
 * selected and highlighted.
 */
package com.vallerel.minovan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vallerel.minovan.admanager.MyApplication;
import com.smarteist.autoimageslider.SliderView;

import com.minovan.app.adapter.SliderAdapter;
import app.billing.PurchaseManager;
import app.sticker.files.ImageInfo;

import common.util.StickerUtils;

import java.util.ArrayList;
import java.util.List;

public class PremiumActivity extends AppCompatActivity implements PurchaseManager.PurchaseListener {


    public ImageView closeButton;
    public Button continueFreeButton, submitButton;
    /**
     * Must match the highlight applied at the end of onCreate; the keys used are "oneMonth",
     * "sixMonth" and "oneYear".
     */
    public String selectedPlan = "sixMonth";
    public List<ImageInfo> slides;
    public SliderView imageSlider;
    public android.widget.LinearLayout monthlyLayout, yearlyLayout, sixMonthLayout;
    public TextView oneMonthPriceText, oneMonthSubText, sixMonthPriceText, sixMonthSubText, oneYearPriceText, oneYearSubText;
    public PurchaseManager paymentHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        getSharedPreferences("MinoVanPrefs", MODE_PRIVATE).edit();
        paymentHelper = new PurchaseManager(this, this, false);
        monthlyLayout = findViewById(R.id.lloneMonth);
        sixMonthLayout = findViewById(R.id.llsixMonth);
        yearlyLayout = findViewById(R.id.lloneYear);
        oneMonthPriceText = findViewById(R.id.oneMonthPText);
        oneMonthSubText = findViewById(R.id.oneMonthSText);
        sixMonthPriceText = findViewById(R.id.sixMonthPText);
        sixMonthSubText = findViewById(R.id.sixMonthSText);
        oneYearPriceText = findViewById(R.id.oneYearPText);
        oneYearSubText = findViewById(R.id.oneYearSText);
        closeButton = findViewById(R.id.btnClose);
        continueFreeButton = findViewById(R.id.continueFree);
        submitButton = findViewById(R.id.submit);
        
        slides = new ArrayList<>();
        slides.clear();
        slides.add(new ImageInfo("", "", getDrawable(R.drawable.premium_slide_1)));
        slides.add(new ImageInfo("", "", getDrawable(R.drawable.premium_slide_2)));
        slides.add(new ImageInfo("", "", getDrawable(R.drawable.premium_slide_3)));

        imageSlider = findViewById(R.id.imageSlider);
        SliderAdapter sliderAdapter = new SliderAdapter(this);
        sliderAdapter.items = slides;
        sliderAdapter.notifyDataSetChanged();
        imageSlider.setSliderAdapter(sliderAdapter);
        imageSlider.setScrollTimeInSec(4);
        imageSlider.startAutoCycle();

        // MainActivity is started before the interstitial is shown and this screen finishes; the
        // continue-free button repeats the same steps.
        closeButton.setOnClickListener(view -> {
            Intent intent = new Intent(PremiumActivity.this, MainActivity.class);
            startActivity(intent);
            MyApplication.showInterstitialAd(this);
            finish();
        });

        continueFreeButton.setOnClickListener(view -> {
            Intent intent = new Intent(PremiumActivity.this, MainActivity.class);
            startActivity(intent);
            MyApplication.showInterstitialAd(this);
            finish();
        });

        // Any key other than "oneYear" or "sixMonth" falls to the one-month product, so an
        // unexpected value still buys a plan.
        submitButton.setOnClickListener(view -> {

            if (selectedPlan.equals("oneYear")) {
                paymentHelper.purchase(this, "oneYear", getString(R.string.one_year_id));
            } else if (selectedPlan.equals("sixMonth")) {
                paymentHelper.purchase(this, "sixMonth", getString(R.string.six_month_id));
            } else {
                paymentHelper.purchase(this, "oneMonth", getString(R.string.one_month_id));
            }
        });
        // Tapping a row highlights it in green with white text and paints the other two white with
        // darker text. Each listener sets all six labels, so earlier colors never linger.
        monthlyLayout.setOnClickListener(view -> {
            selectedPlan = "oneMonth";
            sixMonthLayout.setBackgroundColor(getResources().getColor(R.color.white));
            yearlyLayout.setBackgroundColor(getResources().getColor(R.color.white));
            monthlyLayout.setBackgroundColor(getResources().getColor(R.color.green));
            StickerUtils.setTextColor(this, R.color.white, oneMonthPriceText);
            StickerUtils.setTextColor(this, R.color.white, oneMonthSubText);
            StickerUtils.setTextColor(this, R.color.black, sixMonthPriceText);
            StickerUtils.setTextColor(this, R.color.black, sixMonthSubText);
            StickerUtils.setTextColor(this, R.color.black, oneYearPriceText);
            StickerUtils.setTextColor(this, R.color.black, oneYearSubText);
        });
        sixMonthLayout.setOnClickListener(view -> {
            selectedPlan = "sixMonth";
            highlightSixMonth();
        });
        yearlyLayout.setOnClickListener(view -> {
            selectedPlan = "oneYear";
            sixMonthLayout.setBackgroundColor(getResources().getColor(R.color.white));
            yearlyLayout.setBackgroundColor(getResources().getColor(R.color.green));
            monthlyLayout.setBackgroundColor(getResources().getColor(R.color.white));
            StickerUtils.setTextColor(this, R.color.white, oneYearPriceText);
            StickerUtils.setTextColor(this, R.color.white, oneYearSubText);
            StickerUtils.setTextColor(this, R.color.black, sixMonthPriceText);
            StickerUtils.setTextColor(this, R.color.black, sixMonthSubText);
            StickerUtils.setTextColor(this, R.color.oneMonthDefaultColor, oneMonthPriceText);
            StickerUtils.setTextColor(this, R.color.black, oneMonthSubText);
        });

        // Applies the initial highlight so the screen matches the "sixMonth" default before any
        // tap.
        highlightSixMonth();
    }


    @Override
    public void onPurchased() {
    }

    /**
     * Shared by the six-month tap and the initial state; the other two price labels get their
     * per-plan default colors.
     */
    public void highlightSixMonth() {
        sixMonthLayout.setBackgroundColor(getResources().getColor(R.color.green));
        yearlyLayout.setBackgroundColor(getResources().getColor(R.color.white));
        monthlyLayout.setBackgroundColor(getResources().getColor(R.color.white));
        StickerUtils.setTextColor(this, R.color.white, sixMonthPriceText);
        StickerUtils.setTextColor(this, R.color.white, sixMonthSubText);
        StickerUtils.setTextColor(this, R.color.oneMonthDefaultColor, oneMonthPriceText);
        StickerUtils.setTextColor(this, R.color.black, oneMonthSubText);
        StickerUtils.setTextColor(this, R.color.oneYearDefaultColor, oneYearPriceText);
        StickerUtils.setTextColor(this, R.color.black, oneYearSubText);
    }

    /**
     * super is not called, so Back does nothing; leaving needs the close or continue-free button.
     */
    @Override
    public void onBackPressed() {
    }
}
