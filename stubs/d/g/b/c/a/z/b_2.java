// Stand-in for Google Mobile Ads com.google.android.gms.ads.nativead.NativeAd (R8 name d.g.b.c.a.z.b_2;
// b_2.c_2 = NativeAd.OnNativeAdLoadedListener, a = onNativeAdLoaded). A plain ad with "Test Ad" texts.
package d.g.b.c.a.z;

public class b_2 {
    private final String headline;
    private final String advertiser;
    private final String body;

    public b_2(String headline, String advertiser, String body) {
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

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
