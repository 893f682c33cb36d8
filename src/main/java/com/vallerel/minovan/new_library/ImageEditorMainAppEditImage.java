/*
 * Runs the photo editor screen built on PhotoEditor: it loads a source image from the launching
 * Intent and lets the user draw, add text, emoji, stickers and filters, undo and redo, crop, or
 * replace the image from the camera or gallery. photoEditor is built at the end of onCreate, and
 * the listener callbacks below forward to it. textStickerManager and clipArtManager hold the text
 * and clip-art selections, which are cleared before saving, undoing, redoing and toggling the
 * filter strip. Images from the camera (52), gallery (53), crop screen (203) and sticker picker
 * (10101) come back through onActivityResult. A successful save writes a PNG, returns its path to
 * the caller and closes the screen.
 */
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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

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
import app.sticker.textedit.ColorPalette;
import app.sticker.textedit.StickerItem;
import app.sticker.textedit.TextEditorSheet;
import app.sticker.textedit.TextStickerManager;

import app.sticker.editor.StickerPickerDialog;
import app.sticker.editor.ColorPropertiesDialog;
import app.sticker.editor.DismissClickListener;
import app.sticker.editor.EditorButtonClickListener;
import app.sticker.editor.EmojiPickerDialog;
import app.sticker.editor.ExitConfirmListener;
import app.sticker.editor.FinishClickListener;
import app.sticker.editor.NoopRunnable;
import app.sticker.editor.SetBitmapRunnable;
import app.sticker.editor.TextEditorDialog;
import app.sticker.maker.editor.base.BaseEditorActivity;
import app.sticker.maker.editor.filter.FilterAdapter;
import app.sticker.maker.editor.filter.FilterListener;
import app.editor.tools.StickerToolAdapter;

import app.prefs.PremiumPrefs;

import app.sticker.maker.model.SelectedSticker;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements the dialog, adapter and editor listener interfaces itself, so each tool callback
 * arrives here and is passed on to photoEditor or to the sticker managers.
 */
public class ImageEditorMainAppEditImage extends BaseEditorActivity implements OnPhotoEditorListener, View.OnClickListener, ColorPropertiesDialog.PropertiesListener, EmojiPickerDialog.OnEmojiSelectedListener, StickerPickerDialog.OnStickerSelectedListener, StickerToolAdapter.ToolListener, FilterListener, TextEditorSheet.TextSheetListener {
    public PremiumPrefs premiumPrefs;
    /**
     * These initialisers run when the activity object is constructed, before onCreate.
     */
    public ClipArtManager clipArtManager = new ClipArtManager(this);
    public TextStickerManager textStickerManager = new TextStickerManager(this, getSupportFragmentManager());
    /**
     * The same list object as ColorPalette.colors, not a copy.
     */
    public ArrayList<ColorItem> colorItems = ColorPalette.colors;
    public static final String TAG = ImageEditorMainAppEditImage.class.getSimpleName();
    /**
     * True while the filter strip is on screen; onBackPressed closes the strip before anything
     * else.
     */
    public boolean filterPanelVisible;
    public PhotoEditor photoEditor;
    public PhotoEditorView photoEditorView;
    public ColorPropertiesDialog colorPropertiesDialog;
    public StickerPickerDialog stickerPickerDialog;
    public EmojiPickerDialog emojiPickerDialog;
    public StickerToolAdapter toolAdapter = new StickerToolAdapter(this,ImageEditorMainAppEditImage.this);
    public FilterAdapter filterAdapter = new FilterAdapter(this);
    public RecyclerView toolsRecyclerView, filterRecyclerView;
    public ConstraintLayout rootView;
    public TextView labelText;
    /**
     * Reused for every filter toggle; it is cloned from rootView each time before being changed.
     */
    public ConstraintSet constraintSet = new ConstraintSet();

    @Override
    public void onOpacityChanged(int opacity) {
        // The slider's 0–100 goes as is; the editor maps it to 0–255 itself (50 gives 127).
        photoEditor.setOpacity(opacity);
    }
    /**
     * A selectedIndex of -1 means no text sticker is selected, and then null is returned.
     */
    public StickerItem getSelectedStickerItem() {
        TextStickerManager manager = this.textStickerManager;
        int selectedIndex = manager.selectedIndex;
        return selectedIndex != -1 ? manager.items.get(selectedIndex) : null;
    }
    /**
     * Saving needs WRITE_EXTERNAL_STORAGE. When it is missing, the permission is requested and
     * this call saves nothing, so the user has to press save again once it is granted.
     */
    public final void saveImage() {
        int CAMERA_PERMISSION_REQUEST_CODE = 52;
        boolean storage = false;
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            storage = true;
        }
        if (!storage) {
            androidx.core.app.ActivityCompat.requestPermissions(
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
            // Named from the current time in milliseconds plus .png, in the root of external
            // storage, so each save makes a new file.
            File mediaFile = new File(
                    Environment.getExternalStorageDirectory()
                            + File.separator
                            + "" + System.currentTimeMillis()
                            + ".png");
            try {
                // The empty file is created first; an IOException from it closes the progress
                // dialog and shows the exception's message.
                mediaFile.createNewFile();
                SaveSettings saveSettingsObj = new SaveSettings.Builder().setClearViewsEnabled(true).setTransparencyEnabled(true).build();
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                photoEditor.saveAsFile(mediaFile.getAbsolutePath(), saveSettingsObj, new PhotoEditor.OnSaveListener() {
                                    @Override
                                    public void onSuccess(String imagePath) {
                                        dismissProgressDialog();
                                        showToast("Image Saved Successfully");
                                        // Records a "more" flag in premiumPrefs once a save has
                                        // succeeded.
                                        premiumPrefs.editor.putBoolean("more",true);
                                        premiumPrefs.editor.commit();
                                        savedUri = Uri.fromFile(new File(imagePath));
                                        photoEditorView.getSource().setImageURI(savedUri);
                                        // The caller gets the saved path as "imagePath" and "skip"
                                        // set to true; setResult comes before finish so this
                                        // result is the one delivered.
                                        Intent intent = new Intent();
                                        intent.putExtra("imagePath",imagePath);
                                        intent.putExtra("skip",true);
                                        setResult(RESULT_OK,intent);
                                        finish();
                                        // The interstitial is shown after finish() has been
                                        // called, using this activity.
                                        MyApplication.showInterstitialAd(ImageEditorMainAppEditImage.this);
                                    }

                                    @Override
                                    public void onFailure(Exception exception) {
                                        // On failure the screen stays open, so the user can try
                                        // again.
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


    /**
     * savedUri is set after a successful save; imageUri and imagePath are set in onCreate from the
     * launching Intent, and the crop button needs both.
     */
    public Uri savedUri;
    public String imagePath = "";
    public Uri imageUri;

    /**
     * Starting at -1 makes the first click raise the count to 0, so an interstitial shows on the
     * 1st, 4th, 7th undo and so on (0, 3, 6 are multiples of 3); redo counts the same way.
     */
    public int undoCount = -1;
    public int redoCount = -1;

    /**
     * Clears any selection, then moves the filter strip by rewriting its horizontal constraints
     * and animating the change.
     */
    public void setFilterPanelVisible(boolean filterPanelVisible) {
        clearSelections();
        this.filterPanelVisible = filterPanelVisible;
        constraintSet.clone(rootView);
        // Shown: start and end are tied to the parent's start and end, so the strip spans the full
        // width.
        if (filterPanelVisible) {
            constraintSet.clear(filterRecyclerView.getId(), ConstraintSet.START);
            constraintSet.connect(filterRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(filterRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        } else {
            constraintSet.connect(filterRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.clear(filterRecyclerView.getId(), ConstraintSet.END);
        }

        Transition transition = new ChangeBounds();
        transition.setDuration(350);
        transition.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        // beginDelayedTransition must come before applyTo, so ChangeBounds records the old bounds
        // and animates to the new ones over 350 ms.
        TransitionManager.beginDelayedTransition(rootView, transition);
        constraintSet.applyTo(rootView);
    }

    @Override
    public void onColorChanged(int colorCode) {
        photoEditor.setBrushColor(colorCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("robin", "Editor onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 52:
                    // Camera result: current edits are cleared, and the bitmap in the "data" extra
                    // (the capture intent's thumbnail when no output file is given) becomes the
                    // source.
                    photoEditor.clearAllViews();
                    Bitmap capturedImage = (Bitmap) data.getExtras().get("data");
                    photoEditorView.getSource().setImageBitmap(capturedImage);
                    break;
                case 53:
                    try {
                        Uri uri = data.getData();
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        // Cleared only once the new image has loaded, so a failed load keeps the edits.
                        photoEditor.clearAllViews();
                        photoEditorView.getSource().setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("Failed to load Image");
                    }
                    break;
                case 203:
                    if (data != null) {
                        try {
                            // Crop result: the bitmap is set through a SetBitmapRunnable posted on
                            // photoEditorView. Any exception, including one from a missing result,
                            // only shows a toast.
                            CropImage.ActivityResult result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                            Uri uri = result.getUri();
                            Bitmap b = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            photoEditorView.post(new SetBitmapRunnable(this, b));
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("Failed to load Image");
                        }
                    }
                    break;
                case 10101: {
                    // The picked stickers come back as a serialized ArrayList under
                    // "selectedDataList", and each one becomes its own StickerClipArtView.
                    ArrayList<SelectedSticker> list = (ArrayList<SelectedSticker>) data.getSerializableExtra("selectedDataList");
                    for (int i = 0; i < list.size(); i++) {
                        StickerClipArtView stickerView = new StickerClipArtView(this, list.get(i).source);
                        // Each picked sticker is added to the view and registered in
                        // clipArtManager's views and clipArts. The values 20 and 80 passed to
                        // ClipArtEntry match the edge length and alpha input set here.
                        stickerView.getImageView().setImageAlpha((int) ClipArtTextView.mapRange(0, 100, 0, 255, 80));
                        stickerView.getImageView().setEdgeLength(20);
                        photoEditorView.addView(stickerView);
                        ClipArtEntry entry = new ClipArtEntry(20, 80, stickerView);
                        clipArtManager.views.add(stickerView);
                        clipArtManager.clipArts.add(entry);
                        stickerView.setOnClickListener(new EditorItemClickListener(clipArtManager));
                    }
                    break;
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back with the filter strip open only closes the strip.
        if (filterPanelVisible) {
            setFilterPanelVisible(false);
            return;
        }
        // When photoEditor.isCacheEmpty() is false, the user is asked to Save, Cancel or Discard instead of
        // leaving straight away.
        if (!photoEditor.isCacheEmpty()) {
            new AlertDialog.Builder(this).setMessage(getString(R.string.msg_save_image)).setPositiveButton("Save", new ExitConfirmListener(this)).setNegativeButton("Cancel", DismissClickListener.instance).setNeutralButton("Discard", new FinishClickListener(this)).create().show();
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
                // Selections are cleared first, so no text or clip-art stays selected when the
                // image is written or the history changes.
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
                photoEditor.undo();
                break;
            case R.id.imgRedo:
                textStickerManager.clearSelection();
                clipArtManager.clearSelection();
                redoCount++;
                if (redoCount % 3 == 0) {
                    MyApplication.showInterstitialAd(this);
                }
                photoEditor.redo();
                break;
            case R.id.iv_crop:
                // Crop is offered only when onCreate set imageUri from the launching Intent's
                // extras; the file Uri is rebuilt from that Uri's path.
                if (imagePath != null && this.imageUri != null) {
                    Uri imageUri = Uri.fromFile(new File(this.imageUri.getPath()));
                    CropImageOptions imageOptions = new CropImageOptions();
                    imageOptions.validate();
                    // set the request code for crop activity
                    int requestCode = 203;
                    imageOptions.validate();
                    Intent intent1 = new Intent();
                    // pass the crop image activity the source image and options
                    intent1.setClass(this, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    // The crop screen's result comes back to onActivityResult under request code
                    // 203.
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", imageOptions);
                    intent1.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    startActivityForResult(intent1, requestCode);
                    // The interstitial is shown right after the crop screen is started.
                    MyApplication.showInterstitialAd(this);
                }
                break;
            case R.id.imgCamera:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Camera results come back under 52 and the gallery chooser's under 53.
                startActivityForResult(intent, 52);
                break;
            case R.id.imgGallery:
                intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 53);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("robin", "Oncreate e");
        premiumPrefs = new PremiumPrefs(this);
        // requestWindowFeature has to run before setContentView, or Android throws.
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
        labelText = findViewById(R.id.txtCurrentTool);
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
        if (getIntent().getParcelableExtra("") != null) {
            try {
                imageUri = getIntent().getParcelableExtra("");
                photoEditorView.getSource().setImageURI(imageUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getIntent().getBooleanExtra("crop", false)) {

            // With the "crop" flag, the "imagePath" extra is kept both as a parsed Uri and as the
            // raw string, and the crop button needs both.
            imageUri = Uri.parse(getIntent().getStringExtra("imagePath"));
            imagePath = getIntent().getStringExtra("imagePath");
            photoEditorView.getSource().setImageURI(imageUri);
        }
        colorPropertiesDialog = new ColorPropertiesDialog();
        emojiPickerDialog = new EmojiPickerDialog();
        stickerPickerDialog = new StickerPickerDialog();
        // Each dialog reports back to this activity.
        stickerPickerDialog.listener = this;
        emojiPickerDialog.listener = this;
        colorPropertiesDialog.listener = this;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        toolsRecyclerView.setLayoutManager(mLayoutManager);
        toolsRecyclerView.setAdapter(toolAdapter);

        LinearLayoutManager c = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecyclerView.setLayoutManager(c);
        filterRecyclerView.setAdapter(filterAdapter);
        // Text added later can be scaled with a pinch, and this activity receives the editor's
        // view callbacks.
        photoEditor = new PhotoEditor.Builder(this, photoEditorView).setPinchTextScalable(true).build();
        photoEditor.setOnPhotoEditorListener(this);
    }

    /**
     * Called by the properties dialog with a brush size, not on a view resize; the size goes
     * straight to the editor.
     */
    @Override
    public void onSizeChanged(int brushSize) {
        photoEditor.setBrushSize(brushSize);
    }

    @Override
    public void onEditTextChangeListener(View v, String text, int colorCode) {
        // Opens TextEditorDialog with the text view's current text and colour. The listener, which
        // keeps the view to edit, is set after show(), whose fragment transaction runs later.
        String tag = TextEditorDialog.TAG;
        Bundle bundle = new Bundle();
        bundle.putString("extra_input_text", text);
        bundle.putInt("extra_color_code", colorCode);
        TextEditorDialog str = new TextEditorDialog();
        str.setArguments(bundle);
        str.show(getSupportFragmentManager(), TextEditorDialog.TAG);
        str.listener = new TextEditorCallback(this, v);
    }

    /**
     * Edits the photo editor text view {@code source} with the text and colour from the dialog.
     */
    public static class TextEditorCallback implements TextEditorDialog.TextEditorListener {
        public final ImageEditorMainAppEditImage activity;
        public final View source;

        public TextEditorCallback(ImageEditorMainAppEditImage activity, View source) {
            this.activity = activity;
            this.source = source;
        }
    }

    @Override
    public void onSaveConfirmed(boolean confirmed, String path) {
        // Only a confirmed choice saves; path is not used.
        if (confirmed)
            saveImage();
    }

    public void onEditorShown() {

    }

    /**
     * Drops both the text and the clip-art selection; the filter toggle calls it before moving the
     * strip.
     */
    public void clearSelections() {
        textStickerManager.clearSelection();
        clipArtManager.clearSelection();
    }

    public void onEditorHidden() {

    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        // The PhotoEditor view callbacks here only log under TAG.
        Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onEmojiSelected(String emoji) {
        photoEditor.addEmoji(emoji);
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("robin", "onResume");
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onStickerSelected(Bitmap bitmap) {
        // A sticker bitmap from the picker dialog is added to the editor with addImage.
        photoEditor.addImage(bitmap);
    }

    @Override
    public void onTouchSourceImage(MotionEvent event) {
        Log.d(TAG, "onTouchSourceImage() called with: event = [" + event + "]");
    }

    @Override
    public void onFilterSelected(PhotoFilter photoFilter) {
        photoEditor.setFilterEffect(photoFilter);
    }

    public void onClipArtSelected() {
        // Picking a clip-art clears any text selection, so only one kind is selected at a time.
        textStickerManager.clearSelection();
    }

    public void onFontSelected(Typeface typeface) {
        StickerItem item = getSelectedStickerItem();
        // Does nothing when no text sticker is selected.
        if (item != null) item.sticker.setTextFont(typeface);
    }

    /**
     * Background colour card of the text sheet: its selector shows again and no swatch stays
     * picked.
     */
    @Override
    public void onSheetButtonClick() {
        // Assumes a text sticker is selected: with none, getSelectedStickerItem returns null and
        // this call fails.
        TextEditorSheet sheet = getSelectedStickerItem().sticker.getTextEditorSheet();
        sheet.backgroundSelectorIcon.setVisibility(View.VISIBLE);
        sheet.fontBgAdapter.selectedPosition = -1;
        sheet.fontBgAdapter.notifyDataSetChanged();
    }

    /**
     * Text colour card of the text sheet: its selector shows again and no swatch stays picked.
     */
    @Override
    public void onSecondaryButtonClick() {
        // Has the same precondition as onSheetButtonClick: a text sticker must be selected.
        TextEditorSheet sheet = getSelectedStickerItem().sticker.getTextEditorSheet();
        sheet.textSelectorIcon.setVisibility(View.VISIBLE);
        sheet.fontColorAdapter.selectedPosition = -1;
        sheet.fontColorAdapter.notifyDataSetChanged();
    }
}
