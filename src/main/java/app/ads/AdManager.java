/*
 * Manages the Google Mobile Ads side of the ads. The constructor creates the Facebook AdLoader
 * used as fallback and initializes the Mobile Ads SDK. Interstitials load only on a Wi-Fi or
 * mobile connection. A loaded interstitial is stored in interstitialAd, cleared when it is shown,
 * and reloaded through interstitialCallback once dismissed. Listener classes in the package read
 * adView and adLoader from this object, and AdLoader uses its static dpToPixels for container
 * heights.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerel.minovan.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vallerel.minovan.admanager.MyApplication;

public class AdManager {
    public final MyApplication context;
    /**
     * Shared with the banner and native listeners, which call into it when a Google load fails.
     */
    public final AdLoader adLoader;
    /**
     * Not assigned in this class; BannerReattachListener reads it to move the loaded banner into
     * its container.
     */
    public AdView adView;
    public InterstitialAd interstitialAd;

    public AdManager(MyApplication application, int networkOrder) {
        this.context = application;
        adLoader = new AdLoader(application, networkOrder);
        // Mobile Ads SDK initialization
        NoOpAdListener listener = NoOpAdListener.instance;
        // Initialization completion is ignored, since the listener's callback is empty.
        MobileAds.initialize(application, listener);
    }

    /**
     * Converts the screen width to dp for an anchored adaptive banner. For example, 1080 px at
     * density 2.625 gives 411.4, which is truncated to 411 dp.
     */
    public final AdSize computeAdSize() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPx = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    public void loadInterstitialAd() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                // Only Wi-Fi and mobile networks count; any other active network type leaves
                // isConnected false.
                isConnected = (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
            }
        }
        // Offline calls return silently, with no retry and no change to interstitialAd.
        if (!isConnected) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                context,
                context.getResources().getString(R.string.interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("backRemove-casey", loadAdError.getMessage());
                        // A failed load leaves no ad to show, even if an older one was still
                        // stored.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Attaching the callback here means show, dismiss and failure events for
                        // this ad reach interstitialCallback.
                        AdManager.this.interstitialAd = ad;
                        ad.setFullScreenContentCallback(interstitialCallback);
                    }
                });
    }

    /**
     * The reference is dropped once the ad is shown, and a replacement is requested a replacement after it is
     * dismissed. So a new ad is requested only when the previous one closes.
     */
    public FullScreenContentCallback interstitialCallback = new FullScreenContentCallback() {
        /** Called when the ad is shown. */
        @Override
        public void onAdShowedFullScreenContent() {
            // Clearing on show means a non-null interstitialAd always holds a loaded ad that has
            // not been shown yet.
            interstitialAd = null;
            Log.d("backgroundRemove", "The ad was shown.");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("backgroundRemove", "The ad was dismissed.");
            loadInterstitialAd();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // The reference is kept and no new load starts, so the same ad remains the one stored.
            Log.d("backgroundRemove", "The ad failed to show.");
        }
    };

    /**
     * Rounds density times dp to the nearest pixel. For example, 76 dp at density 2.625 gives
     * 199.5 + 0.5, which becomes 200 px.
     */
    public static int dpToPixels(Application application, int dpi) {
        Display display = ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPx = outMetrics.density * dpi;
        return (int) (widthPx + 0.5f);
    }

    /**
     * Same placeholder as in AdLoader, but it uses LinearLayout params and the default text color.
     */
    public final void addLoadingText(ViewGroup container) {
        TextView textView = new TextView(context);
        textView.setText(R.string.ad_loading);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        container.addView(textView);
    }
}
