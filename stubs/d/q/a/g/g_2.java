// Stand-in for MaterialPreferences' io.StorageModule (library not served), R8 letters as called:
// a getInt, b getBoolean, c saveBoolean, d saveInt, e getString, g saveString.
package d.q.a.g;

public interface g_2 {
    int a(String key, int defaultVal);

    boolean b(String key, boolean defaultVal);

    void c(String key, boolean value);

    void d(String key, int value);

    String e(String key, String defaultVal);

    void g(String key, String value);
}
