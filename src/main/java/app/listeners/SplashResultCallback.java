package app.listeners;

import com.vallerel.minovan.SplashActivity;

import d.b.d.p.a_2;

/**
 * Holds the splash activity for the a_2 callback it implements.
 */
public final class SplashResultCallback implements a_2 {
 public final SplashActivity activity;

 public SplashResultCallback(SplashActivity activity) {
  this.activity = activity;
 }
}
