package app.ads;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerel.minovan.R;
import com.vallerel.minovan.admanager.MyApplication;

import d.g.b.c.a.k_2;
import d.g.b.c.a.l;
import d.g.b.c.e.a.em;
import d.g.b.c.e.a.l1;
import d.g.b.c.e.a.m1;
import d.g.b.c.e.a.n1;
import d.g.b.c.e.a.o1;
import d.g.b.c.e.a.pc;
import d.g.b.c.e.a.r2;
import d.g.b.c.e.a.tc;
import d.g.b.c.e.a.uj;
import d.g.b.c.e.a.yr2;
import d.g.b.c.e.a.z2;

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
        o1 settingManager = o1.a();
        // All checks run under the lock on settingManager.c. Only the third branch runs setup, and
        // it sets e first, so any later constructor takes the first branch and just adds its
        // listener.
        synchronized (settingManager.c) {
            if (settingManager.e) {
                o1.a().b.add(listener);
            } else if (settingManager.f) {
                settingManager.c();
            } else {
                settingManager.e = true;
                o1.a().b.add(listener);
                // A RemoteException from any setup step is logged rather than rethrown, so the
                // constructor still completes.
                try {
                    // keeps the RemoteException handler valid for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The shared pc instance is created on first use.
                    if (pc.a == null) {
                        pc.a = new pc();
                    }
                    pc.a.a(application, null);
                    settingManager.d(application);
                    settingManager.d_5.q2(new n1(settingManager));
                    settingManager.d_5.i1(new tc());
                    settingManager.d_5.b();
                    settingManager.d_5.j2(null, new d.g.b.c.c.b_2<>(null));
                    z2.a(application);
                    r2<Boolean> flag = z2.Y2;
                    // When this condition holds, l1 is posted to em.a with the listener instead of
                    // being run while the lock is held. The log text says ad requests can still be
                    // made.
                    if (!yr2.a.g.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        uj.Q1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new m1(settingManager);
                        em.a.post(new l1(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    uj.k2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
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
        Context appContext = context;
        d.g.b.c.a.f_2 defaultSize = d.g.b.c.a.f_2.a;
        Handler uiHandler = em.a;
        Resources resources;
        DisplayMetrics displayMetrics;
        Configuration configuration;
        int screenHeight;
        // The application context's resources are preferred. If the context, resources, metrics or
        // configuration is null, the height becomes -1.
        if (appContext != null && (resources = (appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext)
                .getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            int orientation = configuration.orientation;
            // the requested orientation is the current one, so the height is taken
            screenHeight = Math.round((orientation == orientation ? displayMetrics.heightPixels : displayMetrics.widthPixels)
                    / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        d.g.b.c.a.f_2 adSize;
        // With no usable screen height, the predefined f_2.i size is returned instead of a
        // computed one.
        if (screenHeight == -1) {
            adSize = d.g.b.c.a.f_2.i;
        } else {
            // The cap is 15% of the screen height, at most 90. For example, a 640 dp screen gives
            // round(96) = 96, which is capped to 90.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            float scale;
            float baseHeight;
            int adHeight;
            // Width bands: 656 and up scales 728x90, 633 to 655 uses a fixed 81, 527 to 632 scales
            // 468x60, 433 to 526 uses a fixed 68, and anything narrower scales 320x50. For
            // example, 360 dp gives round(56.25) = 56.
            if (adWidth > 655) {
                scale = adWidth / 728.0F;
                baseHeight = 90.0F;
                adHeight = Math.round(scale * baseHeight);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                scale = adWidth / 468.0F;
                baseHeight = 60.0F;
                adHeight = Math.round(scale * baseHeight);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                scale = adWidth / 320.0F;
                baseHeight = 50.0F;
                adHeight = Math.round(scale * baseHeight);
            }
            // The lower bound of 50 wins over the cap. For example, on a 300 dp tall screen the
            // cap is 45, yet the height is 50.
            int height = Math.max(Math.min(adHeight, maxHeight), 50);
            adSize = new d.g.b.c.a.f_2(adWidth, height);
        }
        // n is set on every returned size, including the fallback.
        adSize.n = true;
        return adSize;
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
