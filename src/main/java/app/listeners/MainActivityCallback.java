/*
 * Holds the main activity for StickerPackAdapter pack click callbacks. The class declares no
 * methods of its own.
 */
package app.listeners;

import com.vallerel.minovan.MainActivity;

import minovan.gallery.StickerPackAdapter;

public final class MainActivityCallback implements StickerPackAdapter.PackClickListener {
 public final MainActivity activity;

 public MainActivityCallback(MainActivity activity) {
  this.activity = activity;
 }
}
