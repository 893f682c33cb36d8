// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdError (R8 name d.g.b.c.a.a_2); `b` is its message.
package d.g.b.c.a;

public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
