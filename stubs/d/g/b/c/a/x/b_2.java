// Stand-in for Google Mobile Ads com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
// (R8 name d.g.b.c.a.x.b_2): a(l) = onAdFailedToLoad, b(Object) = onAdLoaded.
package d.g.b.c.a.x;

import d.g.b.c.a.l;

public abstract class b_2 {
    public void a(l loadAdError) {
    }

    public void b(Object loadedAd) {
    }
}
