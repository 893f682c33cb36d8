package app.listeners;

import com.vallerel.minovan.SplashActivity;

import com.android.volley.Response;

/**
 * The latest version code the server answers, handed to the splash.
 */
public final class SplashStateCallback implements Response.Listener<String> {
 public final SplashActivity activity;

 public SplashStateCallback(SplashActivity activity) {
  this.activity = activity;
 }

 @Override
 public final void onResponse(String response) {
  activity.onVersion(response);
 }
}
