package app.listeners;

import android.content.Intent;

import com.vallerel.minovan.MainActivity;
import com.vallerel.minovan.SavedPhotosActivity;
import com.vallerel.minovan.admanager.MyApplication;

import com.nabinbhandari.android.permissions.PermissionHandler;

/**
 * Callback passed to Permissions.check from the drawer. onGranted() opens the saved photos screen, then shows an
 * interstitial ad.
 */
public class OpenSavedPhotosCallback extends PermissionHandler {

    public final MainActivity activity;

    public OpenSavedPhotosCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(this.activity, SavedPhotosActivity.class);
        this.activity.startActivity(intent);
        MyApplication.showInterstitialAd(this.activity);
    }
}
