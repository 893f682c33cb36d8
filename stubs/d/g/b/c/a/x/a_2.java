// Stand-in for Google Mobile Ads com.google.android.gms.ads.interstitial.InterstitialAd (R8 name d.g.b.c.a.x.a_2):
// a(...) = load, b(k_2) = setFullScreenContentCallback. No network: a load succeeds at once; show()
// reports the ad shown, then dismissed.
package d.g.b.c.a.x;

import android.app.Activity;
import android.content.Context;

import d.g.b.c.a.e_2;
import d.g.b.c.a.k_2;

public class a_2 {
    private k_2 callback;

    public static void a(Context context, String adUnitId, e_2 adRequest, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(k_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
