package app.listeners;

import com.vallerel.minovan.SplashActivity;

import d.b.d.p.b_2;

/**
 * Holds the splash activity for the b_2 callback it implements.
 */
public final class SplashStateCallback implements b_2 {
 public final SplashActivity activity;

 public SplashStateCallback(SplashActivity activity) {
  this.activity = activity;
 }
}
