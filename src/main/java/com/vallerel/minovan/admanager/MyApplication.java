package com.vallerel.minovan.admanager;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.vallerel.minovan.R;

import app.ads.AdManager;
import app.ads.BannerLoadListener;
import app.ads.BannerReattachListener;
import app.ads.CustomNativeAdHandler;
import app.ads.MoPubInitializer;
import app.ads.NativeAdFrameHandler;
import app.ads.NativeAdLoadListener;

/**
 * Sets up the ad networks when the app starts and gives every screen one static entry point per ad
 * kind. Each caller decides for itself whether ads are shown at all.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public AdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        adManager = new AdManager(this, 0);
        new MoPubInitializer(this);
        adManager.loadInterstitialAd();
        adManager.adLoader.loadInterstitialAd();
    }

    /**
     * Shows the Mobile Ads interstitial when one is loaded, else the Audience Network one, else asks
     * for a new Mobile Ads interstitial.
     */
    public static void showInterstitialAd(Activity activity) {
        AdManager manager = instance.adManager;
        if (manager.interstitialAd != null) {
            manager.interstitialAd.show(activity);
        } else if (manager.adLoader.interstitialAd != null && manager.adLoader.interstitialAd.isAdLoaded()) {
            manager.adLoader.interstitialAd.show();
        } else {
            manager.loadInterstitialAd();
        }
    }

    /**
     * An adaptive Mobile Ads banner; if it fails, the Audience Network banner takes the container.
     */
    public static void loadBannerAd(FrameLayout container) {
        AdManager manager = instance.adManager;
        manager.adView = new AdView(instance);
        manager.adView.setAdUnitId(instance.getString(R.string.banner_id));
        manager.adView.setAdSize(manager.computeAdSize());
        manager.adView.setAdListener(new BannerReattachListener(manager, container));
        manager.adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A Mobile Ads native ad in the custom card; if it fails, the Audience Network native banner.
     */
    public static void loadNativeAd(FrameLayout container) {
        AdManager manager = instance.adManager;
        manager.addLoadingText(container);
        new com.google.android.gms.ads.AdLoader.Builder(instance, instance.getString(R.string.native_id))
                .forNativeAd(new CustomNativeAdHandler(manager, container))
                .withAdListener(new BannerLoadListener(manager, container))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * A Mobile Ads native ad in the template card, hiding loadingView once shown; if it fails, the
     * Audience Network native ad.
     */
    public static void loadNativeAdWithView(FrameLayout container, View loadingView) {
        AdManager manager = instance.adManager;
        new com.google.android.gms.ads.AdLoader.Builder(instance, instance.getString(R.string.native_id))
                .forNativeAd(new NativeAdFrameHandler(manager, container, loadingView))
                .withAdListener(new NativeAdLoadListener(manager, container, loadingView))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
