/*
 * Loads the source image into a FreeHandCropView and waits for the done button. It then writes the
 * cropped bitmap to a new PNG in the app's private files folder and opens the editor on that file
 * with request 1. onActivityResult hands an OK editor result back to whoever started this screen
 * and closes it, while any other result keeps the outline screen open. Load and save failures are
 * reported with a toast.
 */
package com.vallerel.minovan.cropimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.vallerel.minovan.R;
import com.vallerel.minovan.cropimage.view.FreeHandCropView;
import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

import app.crop.CropCallbackBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Free-hand crop of the image given under the empty extra key: the outline drawn with the finger is
 * kept, the rest becomes transparent, and the PNG goes to the editor, whose result is passed back.
 */
public class ManualCropActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int REQUEST_EDITOR = 1;

    public FreeHandCropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_crop_layout);
        cropView = findViewById(R.id.free_hand_crop_view);
        cropView.setCallbacks(new CropCallbackBridge(this));
        Uri source = getIntent().getParcelableExtra("");
        try (InputStream in = getContentResolver().openInputStream(source)) {
            cropView.setBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A stream that cannot be opened or read ends the screen, since there is nothing to
            // crop.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
        findViewById(R.id.manual_crop_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bitmap cropped = cropView.getCroppedBitmap();
        // Null means no usable outline yet, for example a single tap with no movement or a shape
        // drawn wholly off the image; the user stays here to draw again.
        if (cropped == null) {
            Toast.makeText(this, "Draw around the part to keep", Toast.LENGTH_SHORT).show();
            return;
        }
        // Named by the current time in milliseconds so each save gets its own file.
        File file = new File(getFilesDir(), System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG keeps the transparent pixels outside the outline; the quality argument is
            // ignored for this lossless format.
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            // On a failed write the editor is not started.
            return;
        }
        Intent intent = new Intent(this, ImageEditorMainAppEditImage.class);
        intent.putExtra("", Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_EDITOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the editor's request code is forwarded, and only on success.
        if (requestCode == REQUEST_EDITOR && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
