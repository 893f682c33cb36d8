// Stand-in for Android-Image-Cropper's (com.theartofdev.edmodo.cropper) CropImageActivity, which is not served.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.vallerel.minovan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Rectangular crop of the image in the "CROP_IMAGE_EXTRA_BUNDLE" extra. Crop writes the rectangle to
 * a cache file and returns RESULT_OK with "CROP_IMAGE_EXTRA_RESULT"; Cancel or Back returns
 * RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {
    private CropImageView cropImageView;
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);
        cropImageView = findViewById(R.id.cropImageView);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
            // A failed load ends with RESULT_CANCELED here, while the library returns its
            // CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error in the result.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropImageView.setImageBitmap(bitmap);
        findViewById(R.id.crop_image_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.crop_image_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    private void crop() {
        File file = new File(getCacheDir(), "cropped" + System.currentTimeMillis()
                + (options.outputCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png"));
        try (OutputStream out = new FileOutputStream(file)) {
            cropImageView.getCroppedImage().compress(options.outputCompressFormat, options.outputCompressQuality, out);
        } catch (Exception e) {
            // A failed crop leaves this activity open with a toast; the library finishes with its
            // error result code instead.
            Toast.makeText(this, "Failed to crop image", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(Uri.fromFile(file))));
        finish();
    }
}
