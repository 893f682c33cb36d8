// Stand-in for Google Mobile Ads com.google.android.gms.ads.FullScreenContentCallback (R8 name d.g.b.c.a.k_2):
// a() = onAdDismissedFullScreenContent, b(a_2) = onAdFailedToShowFullScreenContent, c() = onAdShowedFullScreenContent.
package d.g.b.c.a;

public abstract class k_2 {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
