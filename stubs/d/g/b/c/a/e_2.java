// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdRequest (R8 name d.g.b.c.a.e_2; e_2.a_2 = AdRequest.Builder).
package d.g.b.c.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
