// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdLoader. No network: a load succeeds at
// once with a plain native ad ("Test Ad" texts), or, while a test sets noFill, fails with "No fill".
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    public static boolean noFill;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    /**
     * Unlike Google Mobile Ads, which loads over the network and calls back later, listeners here
     * run before loadAd returns; the library has no noFill switch.
     */
    public void loadAd(AdRequest adRequest) {
        if (noFill) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError("No fill"));
            }
            return;
        }
        if (nativeAdListener != null) {
            nativeAdListener.onNativeAdLoaded(new NativeAd("Test Ad", "Test Advertiser", "Test Ad body"));
        }
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeAdListener, adListener);
        }
    }
}
