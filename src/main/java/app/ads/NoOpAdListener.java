/*
 * Shared initialization listener for the Mobile Ads SDK; it ignores the initialization status it
 * receives.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpAdListener implements OnInitializationCompleteListener {
    public static final NoOpAdListener instance = new NoOpAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
