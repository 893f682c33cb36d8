/*
 * Runs on the UI thread after a successful delete: drops the entry at the adapter's current
 * position from its list, tells the RecyclerView, shows a "Deleted" toast and then an interstitial
 * ad.
 */
package minovan.gallery;

import android.app.Activity;
import android.widget.Toast;

import com.vallerel.minovan.admanager.MyApplication;

public class DeletedToastRunnable implements Runnable {
    public final ImagesAdapter adapter;

    public DeletedToastRunnable(ImagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // adapter.position must still name the deleted entry here; removing it shifts every later
        // index down by one.
        adapter.images.remove(adapter.position);
        adapter.notifyItemRemoved(adapter.position);
        adapter.notifyDataSetChanged();
        Toast.makeText(this.adapter.context, "Deleted", Toast.LENGTH_SHORT).show();
        MyApplication.showInterstitialAd((Activity) this.adapter.context);
    }
}
