/*
 * Robolectric tests of the ad helpers on MyApplication, run against the app's AdManager. They
 * cover banner loading and its fallback to an Audience Network banner. They check native ads bound
 * into card layouts, or into Audience Network layouts when Google ads have no fill, and reloading
 * of the interstitial after it is shown. All tests share the application's single AdManager and
 * the static AdLoader.noFill flag, so each test has to leave that flag as it found it.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;
import com.vallerel.minovan.R;
import com.vallerel.minovan.admanager.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Each test gets a fresh container with full width and wrapped height, using the application
     * as context.
     */
    private static FrameLayout container() {
        FrameLayout container = new FrameLayout(MyApplication.instance);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    @Test
    public void bannerFillsContainerAndAudienceNetworkTakesOverOnFailure() {
        AdManager manager = MyApplication.instance.adManager;
        FrameLayout container = container();
        MyApplication.loadBannerAd(container);
        assertSame(manager.adView, container.getChildAt(container.getChildCount() - 1));

        // Simulates a no-fill failure on the banner's listener; the child count check proves the
        // fallback banner replaces the first view rather than sitting beside it.
        manager.adView.getAdListener().onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError("No fill"));
        assertSame(manager.adLoader.bannerAdView, container.getChildAt(container.getChildCount() - 1));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void nativeAdsBindTheirCards() {
        FrameLayout withView = container();
        View loading = new View(MyApplication.instance);
        MyApplication.loadNativeAdWithView(withView, loading);
        // When a loading view is given, a successful bind must hide it; the test ad's headline is
        // expected in R.id.primary.
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("Test Ad", ((TextView) withView.getChildAt(0).findViewById(R.id.primary)).getText().toString());

        FrameLayout plain = container();
        MyApplication.loadNativeAd(plain);
        assertEquals(1, plain.getChildCount());
        assertTrue(plain.getChildAt(0) instanceof CardView);
        assertEquals(View.VISIBLE, plain.getChildAt(0).findViewById(R.id.my_template).getVisibility());
        assertEquals("Test Ad", ((TextView) plain.getChildAt(0).findViewById(R.id.primary)).getText().toString());
    }

    @Test
    public void nativeFailuresFallBackToAudienceNetworkLayouts() {
        // Static flag: the finally block resets it so later tests still get fills.
        com.google.android.gms.ads.AdLoader.noFill = true;
        try {
            FrameLayout withView = container();
            // A null loading view is accepted on this path.
            MyApplication.loadNativeAdWithView(withView, null);
            assertTrue(withView.getChildAt(0) instanceof NativeAdLayout);
            assertEquals("Test Ad", ((TextView) withView.findViewById(R.id.native_ad_title)).getText().toString());

            FrameLayout banner = container();
            MyApplication.loadNativeAd(banner);
            assertEquals(1, banner.getChildCount());
            assertTrue(banner.getChildAt(0) instanceof NativeAdLayout);
            assertNotNull(banner.findViewById(R.id.native_icon_view));
        } finally {
            com.google.android.gms.ads.AdLoader.noFill = false;
        }
    }

    @Test
    public void interstitialIsShownAndTheNextOneLoaded() {
        AdManager manager = MyApplication.instance.adManager;
        com.google.android.gms.ads.interstitial.InterstitialAd first = manager.interstitialAd;
        assertNotNull(first);
        // setup() drives the activity through create, start and resume before the ad is shown over
        // it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyApplication.showInterstitialAd(activity);
        assertNotNull(manager.interstitialAd);
        // Showing consumes the loaded ad, so a different instance must already be in its place.
        assertNotSame(first, manager.interstitialAd);
    }
}
