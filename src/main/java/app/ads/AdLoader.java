/*
 * Loads and shows Facebook ads of four kinds: a 50 dp banner, a native banner, a full native ad
 * and an interstitial. Each view-based load method first sizes the container and appends a loading
 * text, then creates a new ad object, stores it in a field and starts an asynchronous load. The
 * listener later replaces the placeholder with the ad view when the load succeeds, and does
 * nothing when it fails. Google ad listeners in this package call these methods when their own
 * load fails, so this class acts as the fallback network. The interstitial reloads itself each
 * time it is dismissed.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallerel.minovan.R;
import com.vallerel.minovan.admanager.MyApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class AdLoader {

    /**
     * Serves as the Context for every ad object, inflater and TextView made here, and as the
     * source of the ad unit ids read from string resources.
     */
    public MyApplication context;
    /**
     * Each of these fields holds the ad object from the most recent call of its load method; the
     * next call replaces it.
     */
    public AdView bannerAdView;
    public com.facebook.ads.InterstitialAd interstitialAd;
    public NativeBannerAd nativeBannerAd;
    /**
     * Static, so every AdLoader instance shares this one slot, and each loadNativeAd call
     * overwrites it.
     */
    public static NativeAd nativeAd;

    public AdLoader(MyApplication context, int order) {
        this.context = context;
    }

    /**
     * Sets the container to a fixed 50 dp height, shows the loading text, and starts a Facebook
     * BANNER_HEIGHT_50 load whose listener puts the banner into the container.
     */
    public void loadAdView(final ViewGroup container) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Converts 50 dp to pixels; adding 0.5 before the int cast rounds to the nearest pixel,
        // e.g. density 2.625 gives 131.25 + 0.5, which becomes 131 px.
        float ratio = density * 50.0f;
        params.height = (int) (ratio + 0.5f);
        // The placeholder stays in the container until onAdLoaded clears it, so after a failed
        // load the text remains visible.
        addLoadingText(container);

        AdListener bannerAdListener = new AdListener() {
            // Failures are ignored: there is no retry, and the container keeps its loading text.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The view of this load, not the field, which a later loadAdView call replaces.
                AdView bannerAdView = (AdView) ad;
                // addView throws IllegalStateException for a child that already has a parent, so
                // the banner is detached from any earlier container first.
                if (bannerAdView.getParent() != null) {
                    ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
                }
                // The loading text goes, so the banner alone fills the container.
                container.removeAllViews();
                container.addView(bannerAdView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // The field is replaced before loadAd; the listener attaches the view that it is called for.
        bannerAdView = new com.facebook.ads.AdView(context, context.getResources().getString(R.string.facebook_banner_ads_id), AdSize.BANNER_HEIGHT_50);
        // The load is asynchronous; the listener above runs later, once for this request.
        bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(bannerAdListener).build());
    }

    /**
     * Adds a light-gray, centered, match-parent text as a placeholder. It is appended, not swapped
     * in, so it sits next to whatever the container already holds.
     */
    public final void addLoadingText(ViewGroup container) {
        TextView textView = new TextView(context);
        textView.setText(R.string.ad_loading);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setTextColor(Color.LTGRAY);
        textView.setGravity(Gravity.CENTER);
        container.addView(textView);
    }

    /**
     * Sizes the container to 76 dp, shows the loading text, and loads a native banner that is
     * bound into layout_fb_native_banner when it arrives.
     */
    public void loadNativeBannerAd(final ViewGroup container) {
        // For example, at density 2.0, 76 dp becomes 152.5, which rounds to 152 px.
        container.getLayoutParams().height = AdManager.dpToPixels(context, 76);
        addLoadingText(container);

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Binds only the object stored by the latest call. If loadNativeBannerAd ran again
                // before this response arrived, the field already points to a newer ad, and this
                // older result is dropped.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Unregister last ad
                nativeBannerAd.unregisterView();

                // Add the Ad view into the ad container.
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The container is passed so the layout's root gets fitting layout params.
                // attachToRoot is false because the view is added only after the placeholder is
                // removed.
                NativeAdLayout adView = (NativeAdLayout) inflater.inflate(R.layout.layout_fb_native_banner, container, false);
                container.removeAllViews();
                container.addView(adView);

                // The bordered background is applied only on success, so it appears together with
                // the ad.
                container.setBackgroundResource(R.drawable.native_boarder);
                // Add the AdOptionsView
                RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, adView);
                adChoicesContainer.removeAllViews();
                // Index 0 places the ad options view first in its container.
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                TextView adUiUtil = adView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when the ad has no call to action.
                nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                adUiUtil.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adUiUtil);
                clickableViews.add(nativeAdCallToAction);
                // The icon view fills the MediaView slot, and only the title and the
                // call-to-action button take clicks.
                nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // Storing the new object before loadAd is what lets the check in onAdLoaded discard
        // responses that belong to earlier calls.
        nativeBannerAd = new NativeBannerAd(context, context.getResources().getString(R.string.facebook_native_banner_id));
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Destroys any previous interstitial and starts loading a new one. Nothing in this class shows
     * it; the ad only becomes ready to show.
     */
    public void loadInterstitialAd() {

        // Only one Facebook interstitial is alive at a time, because the old one is destroyed
        // before the field is replaced.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        interstitialAd = new com.facebook.ads.InterstitialAd(context, context.getResources().getString(R.string.facebook_interstitial_id));

        // Set a listener to get notified on changes or when the user interact with the ad.
        InterstitialAdExtendedListener listener = new InterstitialAdExtendedListener() {
            @Override
            public void onInterstitialActivityDestroyed() {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            // Calling loadInterstitialAd from here destroys the dismissed ad and requests a fresh
            // one, so each dismissal chains exactly one new load.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                loadInterstitialAd();
            }

            // Errors are ignored: no retry happens, and the field keeps the failed object until
            // the next call.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onRewardedAdCompleted() {
                // Rewarded Ad completed callback
            }

            @Override
            public void onRewardedAdServerSucceeded() {
                // Rewarded Ad callback for successful server side verification
            }

            @Override
            public void onRewardedAdServerFailed() {
                // Rewarded Ad callback for failed server side verification
            }
        };

        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(listener)
                .build();
        interstitialAd.loadAd(interstitialLoadAdConfig);
    }

    /**
     * Loads a Facebook native ad into container, with media caching enabled. When loadingView is
     * given, the caller owns the sizing and the placeholder, and this method only hides
     * loadingView on success.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void loadNativeAd(final FrameLayout container, final View loadingView) {

        // Without a loading view, the container gets a fixed 180 dp height and the text
        // placeholder; at density 3.0 that is 540.5, which rounds to 540 px.
        if (loadingView == null) {
            container.getLayoutParams().height = AdManager.dpToPixels(context, 180);
            addLoadingText(container);
        }

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // This binds the ad of this load, not whatever the static field holds by now.
                NativeAd nativeAd = (NativeAd) ad;
                // The local nativeAd, taken from the callback argument, shadows the static field.
                if (nativeAd == null) {
                    return;
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                // The container may have been hidden by the caller, so it is shown only once an ad
                // is ready.
                container.setVisibility(View.VISIBLE);

                // Unregister last ad
                nativeAd.unregisterView();

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated against the container for its layout params, then added by hand after
                // the container is cleared.
                NativeAdLayout adView = (NativeAdLayout) inflater.inflate(R.layout.fb_native_ad, container, false);
                // Add the Ad view into the ad container.
                container.removeAllViews();
                container.addView(adView);
                container.setBackgroundResource(R.drawable.native_boarder);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adView);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE keeps the button's space when the ad has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Finally, register the native view to be called to the Native Ad to allow user interaction such as clicks and impressions.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // The static field is overwritten on every call, but each listener binds the ad from its
        // own callback argument. A slower earlier response therefore still fills its own
        // container.
        nativeAd = new NativeAd(context, context.getResources().getString(R.string.facebook_native_ads_id));

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .withAdListener(nativeAdListener)
                        .build());
    }

}
