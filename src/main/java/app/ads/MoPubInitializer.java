/*
 * Starts the MoPub SDK with a fixed ad unit configuration when constructed, reporting completion
 * to the shared SdkInitLogger.
 */
package app.ads;

import com.vallerel.minovan.admanager.MyApplication;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

public class MoPubInitializer {

    public final MyApplication application;

    public MoPubInitializer(MyApplication application) {
        this.application = application;
        SdkConfiguration configuration = new SdkConfiguration.Builder("adunit").build();
        MoPub.initializeSdk(application, configuration, SdkInitLogger.instance);
    }
}
