// Stand-in for Google Mobile Ads com.google.android.gms.ads.LoadAdError (R8 name d.g.b.c.a.l); `b` is its message.
package d.g.b.c.a;

public class l extends a_2 {
    public l(String message) {
        super(message);
    }
}
