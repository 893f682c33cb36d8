/*
 * Returns a picked image to the caller. On click it measures the file at the captured position and
 * refuses files larger than 5000 KB with a toast. Otherwise it puts the image path in a result
 * Intent under "path", sets RESULT_OK on the PickPhotosActivity passed in as the adapter listener,
 * shows an interstitial ad and finishes that activity.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.vallerel.minovan.admanager.MyApplication;
import com.vallerel.minovan.gallery.Image;
import com.vallerel.minovan.gallery.PickPhotosActivity;

import java.io.File;
import java.util.Objects;

public class ImageSelectListener implements View.OnClickListener {

    public final int position;
    public final ImageAdapter adapter;

    public ImageSelectListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {


        File file = new File(adapter.images.get(position).path);
        // Integer division rounds down. 6,000,000 bytes gives 5859 KB, which is rejected.
        // 5,120,000 bytes gives exactly 5000 KB, which is accepted because the test is strictly
        // greater. A missing file has length 0 and also passes.
        long length = file.length()/ 1024 ; // Size in KB
        if(Integer.parseInt(String.valueOf(length))>5000){
            Toast.makeText(adapter.context, "Sorry! image size is too large to edit", Toast.LENGTH_SHORT).show();
        } else{
            ImageAdapter.ImageListener imageListener = adapter.listener;
            Image image = adapter.images.get(position);
            Activity activity = (PickPhotosActivity) imageListener;
            Objects.requireNonNull(activity);
            Intent data = new Intent();
            data.putExtra("path", image.path);
            // The result is set before finish() so that it is delivered to the activity that
            // started the picker.
            activity.setResult(Activity.RESULT_OK, data);
            MyApplication.showInterstitialAd(activity);
            activity.finish();
        }
    }
}
