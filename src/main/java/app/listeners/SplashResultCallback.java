package app.listeners;

import com.vallerel.minovan.SplashActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed version request: the splash goes on to the home screen.
 */
public final class SplashResultCallback implements Response.ErrorListener {
 public final SplashActivity activity;

 public SplashResultCallback(SplashActivity activity) {
  this.activity = activity;
 }

 @Override
 public final void onErrorResponse(VolleyError error) {
  activity.openHome();
 }
}
