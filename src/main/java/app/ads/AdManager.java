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
import com.google.android.gms.ads.MobileAds;
import com.vallerel.minovan.admanager.MyApplication;

import d.g.b.c.a.k_2;
import d.g.b.c.a.l;

/**
 * Holds the banner view, the interstitial and a fallback AdLoader. Constructing it also runs the
 * Mobile Ads setup below.
 */
public class AdManager {
    public final MyApplication context;
    public final AdLoader adLoader;
    public d.g.b.c.a.h_2 adView;
    public d.g.b.c.a.x.a_2 interstitialAd;

    /**
     * networkOrder is only handed on to AdLoader.
     */
    public AdManager(MyApplication application, int networkOrder) {
        this.context = application;
        adLoader = new AdLoader(application, networkOrder);
        // Mobile Ads SDK initialization
        NoOpAdListener listener = NoOpAdListener.instance;
        MobileAds.initialize(application, listener);
    }

    /**
     * Builds a banner size from the screen width in dp. The height is at most 15% of the screen
     * height and 90, and never less than 50.
     */
    public final d.g.b.c.a.f_2 computeAdSize() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPx = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp, truncated. For example, 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPx / density);
        return d.g.b.c.a.f_2.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Nothing is requested unless the active network is Wi-Fi or mobile. Any other network type is
     * treated as offline.
     */
    public void loadInterstitialAd() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                isConnected = (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
            }
        }
        if (!isConnected) return;
        d.g.b.c.a.e_2.a_2 requestBuilder = new d.g.b.c.a.e_2.a_2();
        d.g.b.c.a.e_2 adRequest = new d.g.b.c.a.e_2(requestBuilder);
        d.g.b.c.a.x.a_2.a(
                context,
                context.getResources().getString(R.string.interstitial_id),
                adRequest,
                new d.g.b.c.a.x.b_2() {
                    @Override
                    public void a(l loadAdError) {
                        Log.d("backRemove-casey", loadAdError.b);
                        // After any failed load, interstitialAd is null.
                        interstitialAd = null;
                    }

                    @Override
                    public void b(Object loadedAd) {
                        d.g.b.c.a.x.a_2 ad = (d.g.b.c.a.x.a_2) loadedAd;
                        AdManager.this.interstitialAd = ad;
                        // The callback is attached as soon as the ad arrives, so its show and
                        // dismiss events reach interstitialCallback.
                        ad.b(interstitialCallback);
                    }
                });
    }

    /**
     * c() drops the reference once the ad is shown, and a() requests a replacement after it is
     * dismissed. So a new ad is requested only when the previous one closes.
     */
    public k_2 interstitialCallback = new k_2() {
        /** Called when the ad is shown. */
        @Override
        public void c() {
            interstitialAd = null;
            Log.d("backgroundRemove", "The ad was shown.");
        }

        @Override
        public void a() {
            Log.d("backgroundRemove", "The ad was dismissed.");
            loadInterstitialAd();
        }

        @Override
        public void b(d.g.b.c.a.a_2 adError) {
            // A failure to show neither clears interstitialAd nor requests another ad.
            Log.d("backgroundRemove", "The ad failed to show.");
        }
    };

    /**
     * Converts dp to px, rounding half up. For example, 180 dp at density 2.625 gives 472.5 + 0.5,
     * which is 473.
     */
    public static int dpToPixels(Application application, int dpi) {
        Display display = ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPx = outMetrics.density * dpi;
        return (int) (widthPx + 0.5f);
    }

    /**
     * Adds a centered placeholder that fills the container. It is not removed here, so code that
     * shows the ad must clear the container's children.
     */
    public final void addLoadingText(ViewGroup container) {
        TextView textView = new TextView(context);
        textView.setText(R.string.ad_loading);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        container.addView(textView);
    }
}
