/*
 * When run, loads a banner ad into the activity's bannerContainer; as a Runnable, its caller
 * chooses when and on which thread it runs.
 */
package app.gallery;

import com.vallerel.minovan.admanager.MyApplication;
import com.vallerel.minovan.gallery.PickPhotosActivity;

public final class ScanRunnable implements Runnable {
    public final PickPhotosActivity activity;

    public ScanRunnable(final PickPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MyApplication.loadBannerAd(activity.bannerContainer);
    }
}
