package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * On a failed load this falls back to AdLoader.loadAdView. Once the ad has loaded, onAdLoaded() moves
 * manager.adView into the container.
 */
public class BannerReattachListener extends AdListener {
    public final ViewGroup container;
    public final AdManager manager;

    public BannerReattachListener(AdManager manager, ViewGroup container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.adLoader.loadAdView(container);
    }

    @Override
    public void onAdLoaded() {
        // A view can have only one parent, and addView throws if it is already attached, so it is
        // detached first.
        if (manager.adView.getParent() != null) {
            ((ViewGroup) manager.adView.getParent()).removeView(manager.adView);
        }
        container.addView(manager.adView);
    }

    @Override
    public void onAdClosed() {
    }
}
