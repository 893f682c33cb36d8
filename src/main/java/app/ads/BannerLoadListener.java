package app.ads;

import android.view.ViewGroup;

import d.g.b.c.a.l;

/**
 * When the banner fails to load, a native banner ad is loaded into the same container instead.
 */
public class BannerLoadListener extends d.g.b.c.a.c_2 {
    public final ViewGroup container;
    public final AdManager manager;

    public BannerLoadListener(AdManager manager, ViewGroup container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public void c(l loadAdError) {
        manager.adLoader.loadNativeBannerAd(container);
    }
}
