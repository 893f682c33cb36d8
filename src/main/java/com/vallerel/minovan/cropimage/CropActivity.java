/*
 * Wires a CropIwaView to a preference screen through one CropSettingsController, then chains two
 * steps. The done button crops with the controller's current save options. The library calls back
 * with the saved Uri, which opens the editor for a result. The edited image reaches the caller
 * only through onActivityResult, while crop errors show a toast and leave the screen open.
 */
package com.vallerel.minovan.cropimage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.steelkiwi.cropiwa.CropIwaView;
import com.vallerel.minovan.R;
import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;
import com.yarolegovich.mp.MaterialPreferenceScreen;

import app.crop.settings.CropSettingsController;

/**
 * Crops the image given as intent data with the settings below it, then opens the cropped image in
 * the editor. The editor's result, or the free-hand crop's (request 101), is passed back to the caller.
 */
public class CropActivity extends AppCompatActivity implements View.OnClickListener,
        CropIwaView.CropSaveCompleteListener, CropIwaView.ErrorListener {

    public static final int REQUEST_EDITOR = 102;

    public CropIwaView cropView;
    public CropSettingsController settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_activity_layout);
        Uri uri = getIntent().getData();
        cropView = findViewById(R.id.crop_view);
        MaterialPreferenceScreen screen = findViewById(R.id.crop_preference_screen);
        // One controller is given the crop view, the preference screen and the Uri, and is also
        // set as the screen's storage module, so the screen's values are stored through it rather
        // than in default preferences.
        settings = new CropSettingsController(cropView, screen, uri, this);
        screen.setStorageModule(settings);
        cropView.setCropSaveCompleteListener(this);
        cropView.setErrorListener(this);
        cropView.setImageUri(uri);
        findViewById(R.id.crop_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Options are built on each tap, so whatever the settings hold at that moment decides the
        // saved output.
        cropView.crop(settings.saveOptions.build());
    }

    @Override
    public void onCroppedRegionSaved(Uri bitmapUri) {
        Intent intent = new Intent(this, ImageEditorMainAppEditImage.class);
        // The cropped file travels as a string, not a Uri, alongside a flag telling the editor it
        // was opened from cropping.
        intent.putExtra("crop", true).putExtra("imagePath", bitmapUri.toString());
        startActivityForResult(intent, REQUEST_EDITOR);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the editor being backed out of, keeps this screen open for
        // another crop; the editor's data Intent is passed on as is.
        if (resultCode == RESULT_OK && (requestCode == 101 || requestCode == REQUEST_EDITOR)) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
