/*
 * Shows a short "Can't delete" toast on the adapter's context; StickerDeleteScanListener posts it
 * to the UI thread when the media scan returns a null uri.
 */
package minovan.gallery;

import android.widget.Toast;

public class DeleteErrorRunnable implements Runnable {
        public final ImagesAdapter adapter;

        public DeleteErrorRunnable(ImagesAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            Toast.makeText(this.adapter.context, "Can't delete", Toast.LENGTH_SHORT).show();
        }
    }
