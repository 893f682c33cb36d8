/*
 * Handles a Google banner load; when the load fails, it falls back to a Facebook native banner in
 * the same container through manager.adLoader.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerLoadListener extends AdListener {
    public final ViewGroup container;
    public final AdManager manager;

    public BannerLoadListener(AdManager manager, ViewGroup container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.adLoader.loadNativeBannerAd(container);
    }
}
