package app.listeners;

import android.content.Intent;

import com.vallerel.minovan.MainActivity;
import com.vallerel.minovan.SavedPhotosActivity;
import com.vallerel.minovan.admanager.MyApplication;

import d.l.a.a.a_2;

/**
 * Callback passed to b_2.a from the drawer. b() opens the saved photos screen, then shows an
 * interstitial ad.
 */
public class OpenSavedPhotosCallback extends a_2 {

    public final MainActivity activity;

    public OpenSavedPhotosCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        Intent intent = new Intent(this.activity, SavedPhotosActivity.class);
        this.activity.startActivity(intent);
        MyApplication.showInterstitialAd(this.activity);
    }
}
