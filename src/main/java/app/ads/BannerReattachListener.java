package app.ads;

import android.view.ViewGroup;

import d.g.b.c.a.l;

/**
 * On a failed load this falls back to AdLoader.loadAdView. Once the ad has loaded, f() moves
 * manager.adView into the container.
 */
public class BannerReattachListener extends d.g.b.c.a.c_2 {
    public final ViewGroup container;
    public final AdManager manager;

    public BannerReattachListener(AdManager manager, ViewGroup container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public void c(l loadAdError) {
        manager.adLoader.loadAdView(container);
    }

    @Override
    public void f() {
        // A view can have only one parent, and addView throws if it is already attached, so it is
        // detached first.
        if (manager.adView.getParent() != null) {
            ((ViewGroup) manager.adView.getParent()).removeView(manager.adView);
        }
        container.addView(manager.adView);
    }

    @Override
    public void b() {
    }
}
