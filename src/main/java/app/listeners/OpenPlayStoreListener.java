/*
 * Dialog button handler on the splash screen that opens this app's store listing. The listing is a
 * web address built from the app's own package name, and the system picks a store app or browser
 * to view it.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.vallerel.minovan.SplashActivity;

import java.util.Objects;

public final class OpenPlayStoreListener implements DialogInterface.OnClickListener {
 public final SplashActivity activity;

 public OpenPlayStoreListener(SplashActivity activity) {
  this.activity = activity;
 }

 @Override
 public final void onClick(DialogInterface dialog, int which) {
  Activity splashActivity = this.activity;
  Objects.requireNonNull(splashActivity);
  String url_str = "http://play.google.com/store/apps/details?id=";
  StringBuilder str_buffer = new StringBuilder();
  str_buffer.append(url_str);
  String packageName = splashActivity.getPackageName();
  // Because getPackageName() is used, the link follows whatever package the app is installed as.
  Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str_buffer.append(packageName).toString()));
  splashActivity.startActivity(intent);
 }
}
