// Stand-in for Google Mobile Ads com.google.android.gms.ads.initialization.InitializationStatus (R8 name d.g.b.c.a.v.b_2).
package d.g.b.c.a.v;

public class b_2 {
}
