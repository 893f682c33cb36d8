/*
 * Handles a tap on an image cell. While any cell is selected, the tap only toggles that cell's
 * selection. Otherwise it opens the file in ActivityImageView, passing its file uri string as the
 * "uri" extra, and then shows an interstitial ad. Opening taps within one second of the last one
 * are ignored, using lastClickTime kept on the adapter so the guard is shared by all cells.
 */
package minovan.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.sticker.files.FileEntry;
import com.vallerel.minovan.ActivityImageView;
import com.vallerel.minovan.admanager.MyApplication;

import java.io.File;

public final class ImageOpenClickListener implements View.OnClickListener {
        public final ImagesAdapter adapter;
        public final int position;
        public final FileEntry item;

        public ImageOpenClickListener(final ImagesAdapter adapter, int position, final FileEntry item) {
            this.adapter = adapter;
            this.position = position;
            this.item = item;
        }

        @Override
        public final void onClick(View view) {
            final ImagesAdapter a = adapter;
            int position = this.position;
            FileEntry item = this.item;
            if (a.selectedItems.size() > 0) {
                a.toggleSelection(position);
            } else {
                // elapsedRealtime counts from boot, so wall-clock changes can't break the guard;
                // e.g. last open at 5000 ms and a tap at 5800 ms gives 800 < 1000, so the tap is
                // dropped.
                if ((SystemClock.elapsedRealtime() - a.lastClickTime) < 1000) {
                    return;
                }
                a.lastClickTime = SystemClock.elapsedRealtime();

                Uri uri = Uri.fromFile(new File(item.path));
                Intent intent = new Intent(a.context, ActivityImageView.class);
                intent.putExtra("uri", uri.toString());
                ((AppCompatActivity) a.context).startActivity(intent);

                MyApplication.showInterstitialAd((Activity)a.context);
            }
        }
    }
