// Stand-in for Google Mobile Ads com.google.android.gms.ads.initialization.OnInitializationCompleteListener
// (R8 name d.g.b.c.a.v.c_2): a(b_2) = onInitializationComplete.
package d.g.b.c.a.v;

public interface c_2 {
    void a(b_2 initializationStatus);
}
