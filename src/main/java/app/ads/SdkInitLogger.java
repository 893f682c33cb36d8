/*
 * Shared MoPub initialization listener that only writes a debug log line.
 */
package app.ads;

import android.util.Log;

import com.mopub.common.SdkInitializationListener;

public final class SdkInitLogger implements SdkInitializationListener {
    public static final SdkInitLogger instance = new SdkInitLogger();

    @Override
    public final void onInitializationFinished() {
        Log.d("backgroundRemove", "MoPub.initializeSdk: ");
    }
}
