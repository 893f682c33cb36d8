package com.vallerel.minovan.new_library;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.c.i_2;
import b.b0.l;
import b.h.c.d_2;

import com.vallerel.minovan.R;
import com.vallerel.minovan.admanager.MyApplication;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import app.sticker.textedit.ClipArtEntry;
import app.sticker.textedit.ClipArtManager;
import app.sticker.textedit.ClipArtTextView;
import app.sticker.textedit.ColorItem;
import app.sticker.textedit.EditorItemClickListener;
import app.sticker.textedit.StickerClipArtView;
import app.sticker.textedit.StickerItem;
import app.sticker.textedit.TextStickerManager;

import app.sticker.maker.editor.BackgroundPickerDialog;
import app.sticker.editor.ColorPropertiesDialog;
import app.sticker.editor.DismissClickListener;
import app.sticker.editor.EditorButtonClickListener;
import app.sticker.editor.EmojiPickerDialog;
import app.sticker.editor.ExitConfirmListener;
import app.sticker.editor.FinishClickListener;
import app.sticker.editor.NoopRunnable;
import app.sticker.editor.SetBitmapRunnable;
import app.sticker.maker.editor.TextEditorDialog;
import app.sticker.maker.editor.base.BaseEditorActivity;
import app.sticker.maker.editor.filter.FilterAdapter;
import app.sticker.maker.editor.filter.FilterListener;
import app.sticker.maker.editor.tools.ToolAdapter;

import app.prefs.PremiumPrefs;

import app.sticker.maker.model.SelectedSticker;

import f.a.a.a_2;
import f.a.a.h_2;
import f.a.a.j_2;
import f.a.a.r;
import f.a.a.v;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Editor screen for one image. It layers text stickers, clip art, emoji and brush drawing. A
 * successful save returns the saved path to the caller.
 */
public class ImageEditorMainAppEditImage extends BaseEditorActivity implements h_2, View.OnClickListener, ColorPropertiesDialog.PropertiesListener, EmojiPickerDialog.OnEmojiSelectedListener, BackgroundPickerDialog.BackgroundListener, ToolAdapter.ToolListener, FilterListener {
    public PremiumPrefs premiumPrefs;
    public ClipArtManager clipArtManager = new ClipArtManager(this);
    public TextStickerManager textStickerManager = new TextStickerManager(this, getSupportFragmentManager());
    public ArrayList<ColorItem> colorItems = new ArrayList<>();
    public static final String TAG = ImageEditorMainAppEditImage.class.getSimpleName();
    public boolean filterPanelVisible;
    public j_2 photoEditor;
    public PhotoEditorView photoEditorView;
    public ColorPropertiesDialog colorPropertiesDialog;
    public BackgroundPickerDialog backgroundPickerDialog;
    public EmojiPickerDialog emojiPickerDialog;
    public ToolAdapter toolAdapter = new ToolAdapter(this,ImageEditorMainAppEditImage.this);
    public FilterAdapter filterAdapter = new FilterAdapter(this);
    public RecyclerView toolsRecyclerView, filterRecyclerView;
    public ConstraintLayout rootView;
    public d_2 constraintSet = new d_2();

    @Override
    public void onOpacityChanged(int opacity) {
        a_2 drawingView = photoEditor.e;
        if (drawingView != null) {
            // Maps opacity from 0–100 to 0–255. For example, 50 gives 127.5, which the int cast
            // truncates to 127.
            drawingView.setOpacity((int) (opacity / 100.0 * 255.0));
        }
    }
    public StickerItem getSelectedStickerItem() {
        TextStickerManager manager = this.textStickerManager;
        int selectedIndex = manager.selectedIndex;
        // An index of -1 means no text sticker is selected.
        return selectedIndex != -1 ? manager.items.get(selectedIndex) : null;
    }
    /**
     * If storage permission is missing, this call only asks for it and does not save. Code 52 is
     * also the camera request code, but permission replies arrive through a separate callback, so
     * they do not collide.
     */
    public final void saveImage() {
        int CAMERA_PERMISSION_REQUEST_CODE = 52;
        boolean storage = false;
        if (b.j.c.a_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            storage = true;
        }
        if (!storage) {
            b.j.b.a_2.d(
                    this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    CAMERA_PERMISSION_REQUEST_CODE
            );
        }

        if (storage) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Saving...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The file name is the current time in milliseconds, placed at the root of external
            // storage. Two saves within the same millisecond would get the same name.
            File mediaFile = new File(
                    Environment.getExternalStorageDirectory()
                            + File.separator
                            + "" + System.currentTimeMillis()
                            + ".png");
            try {
                mediaFile.createNewFile();
                r.b_2 saveSettings = new r.b_2();
                saveSettings.b = true;
                saveSettings.a = true;
                r saveSettingsObj = new r(saveSettings, null);
                if (b.j.c.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                photoEditor.m(mediaFile.getAbsolutePath(), saveSettingsObj, new j_2.e_2() {
                                    @Override
                                    public void onSuccess(String imagePath) {
                                        dismissProgressDialog();
                                        showToast("Image Saved Successfully");
                                        premiumPrefs.editor.putBoolean("more",true);
                                        premiumPrefs.editor.commit();
                                        savedUri = Uri.fromFile(new File(imagePath));
                                        photoEditorView.getSource().setImageURI(savedUri);
                                        Intent intent = new Intent();
                                        intent.putExtra("imagePath",imagePath);
                                        intent.putExtra("skip",true);
                                        setResult(RESULT_OK,intent);
                                        finish();
                                        MyApplication.showInterstitialAd(ImageEditorMainAppEditImage.this);
                                    }

                                    @Override
                                    public void b(Exception exception) {
                                        dismissProgressDialog();
                                        showToast("Failed to save Image");
                                    }
                                }
                );
            } catch (IOException e) {
                e.printStackTrace();
                dismissProgressDialog();
                showToast(Objects.requireNonNull(e.getMessage()));
            }
        }
    }


    public Uri savedUri;
    public String imagePath = "";
    public Uri imageUri;

    /**
     * Both counters start at -1, so the first tap brings them to 0 and shows an ad. After that an
     * ad shows every third tap: the 1st, 4th, 7th and so on.
     */
    public int undoCount = -1;
    public int redoCount = -1;

    public void setFilterPanelVisible(boolean filterPanelVisible) {
        // Selections are cleared before the panel moves, so no selection frame stays on an overlay
        // during the animation.
        clearSelections();
        this.filterPanelVisible = filterPanelVisible;
        constraintSet.d(rootView);
        if (filterPanelVisible) {
            constraintSet.c(filterRecyclerView.getId(), 6);
            constraintSet.e(filterRecyclerView.getId(), 6, 0, 6);
            constraintSet.e(filterRecyclerView.getId(), 7, 0, 7);
        } else {
            constraintSet.e(filterRecyclerView.getId(), 6, 0, 7);
            constraintSet.c(filterRecyclerView.getId(), 7);
        }

        b.b0.h_2 transition = new b.b0.b_2();
        transition.g = 350;
        transition.h = new AnticipateOvershootInterpolator(1.0f);
        l.a(rootView, transition);
        constraintSet.a(rootView);
    }

    @Override
    public void onColorChanged(int colorCode) {
        a_2 drawingView = photoEditor.e;
        if (drawingView != null) {
            drawingView.setBrushColor(colorCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("robin", "Editor onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Cancelled or failed results leave the image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 52:
                    photoEditor.e();
                    // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small bitmap under
                    // the "data" extra.
                    Bitmap capturedImage = (Bitmap) data.getExtras().get("data");
                    photoEditorView.getSource().setImageBitmap(capturedImage);
                    break;
                case 53:
                    try {
                        photoEditor.e();
                        Uri uri = data.getData();
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        photoEditorView.getSource().setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // 203 is the request code sent by the crop button. The cropped bitmap is set
                // through a runnable posted to the editor view.
                case 203:
                    if (data != null) {
                        try {
                            CropImage.ActivityResult result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                            Uri uri = result.c;
                            Bitmap b = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            photoEditorView.post(new SetBitmapRunnable(this, b));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 10101: {
                    ArrayList<SelectedSticker> list = (ArrayList<SelectedSticker>) data.getSerializableExtra("selectedDataList");
                    for (int i = 0; i < list.size(); i++) {
                        StickerClipArtView stickerView = new StickerClipArtView(this, list.get(i).source);
                        // Each picked sticker is added to the view and registered in
                        // clipArtManager's views and entries. The values 20 and 80 passed to
                        // ClipArtEntry match the edge length and alpha input set here.
                        stickerView.setAlpha((int) ClipArtTextView.mapRange(0, 100, 0, 255, 80));
                        stickerView.getImageView().setEdgeLength(20);
                        photoEditorView.addView(stickerView);
                        ClipArtEntry entry = new ClipArtEntry(20, 80, stickerView);
                        clipArtManager.views.add(stickerView);
                        clipArtManager.entries.add(entry);
                        stickerView.setOnClickListener(new EditorItemClickListener(clipArtManager));
                    }
                    break;
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes the filter panel, and only a second press reaches the exit logic.
        if (filterPanelVisible) {
            setFilterPanelVisible(false);
            return;
        }
        // When photoEditor.j() is false, the user is asked to Save, Cancel or Discard instead of
        // leaving straight away.
        if (!photoEditor.j()) {
            i_2.a_2 constraint = new i_2.a_2(this);
            AlertController.b_2 params = constraint.a;
            params.f = getString(R.string.msg_save_image);
            params.g = "Save";
            params.h = new ExitConfirmListener(this);
            params.i = "Cancel";
            params.j = DismissClickListener.instance;
            params.k = "Discard";
            params.l = new FinishClickListener(this);
            constraint.a().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imgClose:
                onBackPressed();
                break;
            case R.id.imgSave:
                textStickerManager.clearSelection();
                clipArtManager.clearSelection();
                saveImage();
                break;
            case R.id.imgUndo:
                textStickerManager.clearSelection();
                clipArtManager.clearSelection();
                undoCount++;
                if (undoCount % 3 == 0) {
                    MyApplication.showInterstitialAd(this);
                }
                photoEditor.n();
                break;
            case R.id.imgRedo:
                textStickerManager.clearSelection();
                clipArtManager.clearSelection();
                redoCount++;
                if (redoCount % 3 == 0) {
                    MyApplication.showInterstitialAd(this);
                }
                photoEditor.l();
                break;
            case R.id.iv_crop:
                // imagePath is initialised non-null, so in practice only imageUri can block
                // cropping. imageUri is set only from the launch intent's extras.
                if (imagePath != null && this.imageUri != null) {
                    // The Uri is rebuilt as a file Uri from the path of imageUri.
                    Uri imageUri = Uri.fromFile(new File(this.imageUri.getPath()));
                    CropImageOptions imageOptions = new CropImageOptions();
                    imageOptions.a();
                    // set the request code for crop activity
                    int requestCode = 203;
                    imageOptions.a();
                    Intent intent1 = new Intent();
                    // pass the crop image activity the source image and options
                    intent1.setClass(this, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", imageOptions);
                    intent1.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    startActivityForResult(intent1, requestCode);
                    MyApplication.showInterstitialAd(this);
                }
                break;
            case R.id.imgCamera:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Must equal the 52 case in onActivityResult.
                startActivityForResult(intent, 52);
                break;
            case R.id.imgGallery:
                intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Must equal the 53 case in onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 53);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("robin", "Oncreate e");
        premiumPrefs = new PremiumPrefs(this);
        // requestWindowFeature must be called before setContentView. Calling it after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_layout__edit_image_layout);
        RelativeLayout layout = findViewById(R.id.layout);

        photoEditorView = findViewById(R.id.photoEditorView);
        photoEditorView.setOnClickListener(new EditorButtonClickListener(this));
        FrameLayout topBannerContainer = findViewById(R.id.bannercontainer_top);
        topBannerContainer.post(NoopRunnable.instance);
        toolsRecyclerView = findViewById(R.id.rvConstraintTools);
        filterRecyclerView = findViewById(R.id.rvFilterView);
        rootView = findViewById(R.id.rootView);
        ((TextView) findViewById(R.id.imgUndo)).setOnClickListener(this);
        ((TextView) findViewById(R.id.imgRedo)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imgCamera)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imgGallery)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imgSave)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imgClose)).setOnClickListener(this);
        ((TextView) findViewById(R.id.iv_crop)).setOnClickListener(this);


        ImageView imgSource = photoEditorView.getSource();
        // Get intent and MIME type
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getType();
            if (type != null && type.startsWith("image/")) {
                Uri imageUri = intent.getData();
                if (imageUri != null) {
                    imgSource.setImageURI(imageUri);
                }
            }
        }
        // The parcelable extra takes precedence over the crop path. Only the crop path sets
        // imagePath.
        if (getIntent().getParcelableExtra("") != null) {
            try {
                imageUri = getIntent().getParcelableExtra("");
                photoEditorView.getSource().setImageURI(imageUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getIntent().getBooleanExtra("crop", false)) {

            imageUri = Uri.parse(getIntent().getStringExtra("imagePath"));
            imagePath = getIntent().getStringExtra("imagePath");
            photoEditorView.getSource().setImageURI(imageUri);
            b.w.a_2.E(imageUri);
        }
        Typeface.createFromAsset(getAssets(), "beyond_wonderland.ttf");
        colorPropertiesDialog = new ColorPropertiesDialog();
        emojiPickerDialog = new EmojiPickerDialog();
        backgroundPickerDialog = new BackgroundPickerDialog();
        backgroundPickerDialog.listener = this;
        emojiPickerDialog.listener = this;
        colorPropertiesDialog.listener = this;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        toolsRecyclerView.setLayoutManager(mLayoutManager);
        toolsRecyclerView.setAdapter(toolAdapter);

        LinearLayoutManager c = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecyclerView.setLayoutManager(c);
        filterRecyclerView.setAdapter(filterAdapter);
        // The photo editor is built last, after photoEditorView has been found. The tool handlers
        // above reach it only through user actions that come later.
        j_2.d_2 photoEditorBuilder = new j_2.d_2(this, photoEditorView);
        photoEditorBuilder.e = true;
        photoEditor = new j_2(photoEditorBuilder, null);
        photoEditor.h = this;
    }

    @Override
    public void onSizeChanged(int brushSize) {
        a_2 drawingView = photoEditor.e;

        if (drawingView != null) {
            drawingView.setBrushSize(brushSize);
        }

    }

    @Override
    public void w(View v, String text, int colorCode) {
        String tag = TextEditorDialog.TAG;
        Bundle bundle = new Bundle();
        bundle.putString("extra_input_text", text);
        bundle.putInt("extra_color_code", colorCode);
        TextEditorDialog str = new TextEditorDialog();
        str.setArguments(bundle);
        str.d(getSupportFragmentManager(), TextEditorDialog.TAG);
        str.listener = new TextEditorDialog.TextEditorListener() {

        };
    }

    @Override
    public void onSaveConfirmed(boolean confirmed, String path) {
        // Saves only on confirmation. The path argument is not used.
        if (confirmed)
            saveImage();
    }

    public void onEditorShown() {

    }

    public void clearSelections() {
        textStickerManager.clearSelection();
        clipArtManager.clearSelection();
    }

    public void onEditorHidden() {

    }

    @Override
    public void d(v viewType, int numberOfAddedViews) {
        Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onEmojiSelected(String emoji) {
        photoEditor.a(emoji);
    }

    @Override
    public void m(v viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("robin", "onResume");
    }

    @Override
    public void r(v viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void x(v viewType, int numberOfAddedViews) {
        Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onImageSelected(Bitmap bitmap) {
        photoEditor.b(bitmap);
    }
}
