/*
 * Handles a Google native ad load; when the load fails, it falls back to a Facebook native ad in
 * the same frame, passing the same loading view.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdLoadListener extends AdListener {

    public final AdManager manager;
    public final FrameLayout layout;
    public final View loadingView;

    public NativeAdLoadListener(AdManager manager, FrameLayout layout, View loadingView) {
        this.manager = manager;
        this.layout = layout;
        this.loadingView = loadingView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.adLoader.loadNativeAd(layout, loadingView);
    }
}
