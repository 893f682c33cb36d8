/*
 * Shows a short "Can't delete" toast on the adapter's context; StickerDeleteScanListener posts it
 * to the UI thread when deleting the file itself fails.
 */
package minovan.gallery;

import android.widget.Toast;

public class DeleteFailedRunnable implements Runnable {
        public final ImagesAdapter adapter;

        public DeleteFailedRunnable(ImagesAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            Toast.makeText(this.adapter.context, "Can't delete", Toast.LENGTH_SHORT).show();
        }
    }
