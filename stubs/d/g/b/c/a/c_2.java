// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdListener (R8 name d.g.b.c.a.c_2):
// b() = onAdClosed, c(l) = onAdFailedToLoad, f() = onAdLoaded.
package d.g.b.c.a;

public abstract class c_2 {
    public void b() {
    }

    public void c(l loadAdError) {
    }

    public void f() {
    }
}
