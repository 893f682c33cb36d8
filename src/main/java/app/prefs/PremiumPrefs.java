/*
 * Wraps one app-private SharedPreferences file and reuses a single editor to read a premium flag
 * and an image string, and to write the flag.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PremiumPrefs {
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public PremiumPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MinoVanPrefs", 0);
        this.prefs = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    public boolean isPremium() {
        return this.prefs.getBoolean("premium", false);
    }

    public String getEmptyImg() {
        return this.prefs.getString("emptyImg", "");
    }

    /**
     * commit stores the change synchronously on the calling thread before returning.
     */
    public void setPremium(boolean isPremium) {
        this.editor.putBoolean("premium", isPremium);
        this.editor.commit();
    }
}
