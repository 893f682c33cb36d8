// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdLoader. No network: a load succeeds at
// once with a plain native ad ("Test Ad" texts), or, while a test sets noFill, fails with "No fill".
package com.google.android.gms.ads;

import android.content.Context;

import d.g.b.c.a.c_2;
import d.g.b.c.a.e_2;
import d.g.b.c.a.l;
import d.g.b.c.a.z.b_2;

public class AdLoader {
    public static boolean noFill;
    private final b_2.c_2 nativeAdListener;
    private final c_2 adListener;

    AdLoader(b_2.c_2 nativeAdListener, c_2 adListener) {
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    public void loadAd(e_2 adRequest) {
        if (noFill) {
            if (adListener != null) {
                adListener.c(new l("No fill"));
            }
            return;
        }
        if (nativeAdListener != null) {
            nativeAdListener.a(new b_2("Test Ad", "Test Advertiser", "Test Ad body"));
        }
        if (adListener != null) {
            adListener.f();
        }
    }

    public static class Builder {
        private b_2.c_2 nativeAdListener;
        private c_2 adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(b_2.c_2 listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(c_2 listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeAdListener, adListener);
        }
    }
}
