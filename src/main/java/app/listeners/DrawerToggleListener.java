/*
 * Toggles the main screen's navigation drawer on its start edge. A click closes the drawer when it
 * is open and opens it otherwise.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.vallerel.minovan.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener {
 public final MainActivity activity;

 public DrawerToggleListener(MainActivity activity) {
  this.activity = activity;
 }

 @Override
 public final void onClick(View view) {
  MainActivity activity = this.activity;
  // GravityCompat.START follows layout direction, so in right-to-left locales this is the
  // right-hand drawer.
  boolean open = activity.drawerLayout.isDrawerOpen(GravityCompat.START);
  DrawerLayout drawerLayout = activity.drawerLayout;
  if (open) {
   drawerLayout.closeDrawer(GravityCompat.START);
  } else {
   drawerLayout.openDrawer(GravityCompat.START);
  }
 }
}
