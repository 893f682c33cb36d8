/*
 * Finishes deleting the image at the adapter's current position once a media scan reports back.
 * With a content uri it deletes the file and, if that succeeds, its media-store row, then posts
 * DeletedToastRunnable; a failed file delete posts DeleteFailedRunnable and a null uri posts
 * DeleteErrorRunnable. Results go through runOnUiThread because the scan callback can arrive off
 * the main thread, and the adapter's context must be a SavedPhotosActivity for the casts.
 */
package minovan.gallery;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.sticker.files.FileEntry;
import com.vallerel.minovan.SavedPhotosActivity;

import java.io.File;

public final class StickerDeleteScanListener implements MediaScannerConnection.OnScanCompletedListener {
   public final ImagesAdapter adapter;

   public StickerDeleteScanListener(final ImagesAdapter adapter) {
      this.adapter = adapter;
   }

   // Once the scan has resolved the content uri, deletes the file and its media store entry
   @Override
   public final void onScanCompleted(String path, Uri uri) {
      ImagesAdapter owner = this.adapter;
      // Position is read when the callback runs, so it must not change between starting the scan
      // and this call.
      FileEntry entry = this.adapter.images.get(this.adapter.position);
      File file = new File(entry.path);
      if (uri != null) {
         if (file.delete()) {
            this.adapter.context.getContentResolver().delete(uri, (String)null, (String[])null);
            Activity activity = (SavedPhotosActivity)this.adapter.context;
            activity.runOnUiThread((Runnable)(new DeletedToastRunnable(owner)));
         } else {
            Activity activity = (SavedPhotosActivity)this.adapter.context;
            activity.runOnUiThread((Runnable)(new DeleteFailedRunnable(owner)));
         }
      } else {
         Activity activity = (SavedPhotosActivity)this.adapter.context;
         activity.runOnUiThread((Runnable)(new DeleteErrorRunnable(owner)));
      }

   }
}
