// Stand-in for Google Mobile Ads com.google.android.gms.ads.nativead.NativeAd: a plain ad with "Test Ad" texts.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;
    private final String advertiser;
    private final String body;

    /**
     * In Google Mobile Ads NativeAd is abstract and comes only from a loader.
     */
    public NativeAd(String headline, String advertiser, String body) {
        this.headline = headline;
        this.advertiser = advertiser;
        this.body = body;
    }

    public String getHeadline() {
        return headline;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
