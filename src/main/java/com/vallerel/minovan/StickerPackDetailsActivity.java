/*
 * onCreate finds the pack in StickerPackRegistry by the sticker_pack extra and binds its name,
 * publisher, tray and sticker grid, and onClick dispatches on the clicked view's id. Adding a
 * sticker runs through a chain of activity results: the camera, gallery or ready-made picker
 * yields an image file, startCrop sends it to CropActivity, and the crop result goes to
 * addSticker. addSticker writes the WebP file and calls refreshStickers, which saves the pack and
 * sets edited; finish turns edited into the refresh result.
 */
package com.vallerel.minovan;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vallerel.minovan.cropimage.CropActivity;
import com.vallerel.minovan.stickermodule.Sticker;
import com.vallerel.minovan.stickermodule.StickerPack;
import com.vallerel.minovan.stickers.StickersActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.listeners.CancelDialogListener;
import app.listeners.CapturePhotoListener;
import app.listeners.CloseDialogListener;
import app.listeners.DeleteStickerPackListener;
import app.listeners.DismissDetailsDialogListener;
import app.listeners.DismissStickerDialogListener;
import app.listeners.EditStickerPackListener;
import app.listeners.OpenGalleryListener;
import app.listeners.OpenWhatsAppListener;
import app.listeners.SaveStickerPackListener;
import app.listeners.ShowAdAfterDismissListener;
import app.prefs.PremiumPrefs;
import app.sticker.dialogs.StickerPackAdapter;
import app.sticker.dialogs.StickerPackRegistry;
import app.sticker.maker.util.StickerUtils;

/**
 * Shows one pack (tray, name, publisher, sticker grid) and edits it: add a sticker through the crop
 * screen and the editor, edit name and publisher, delete, open WhatsApp, save. Leaving after a
 * change returns refresh=true.
 */
public class StickerPackDetailsActivity extends AppCompatActivity implements StickerPackAdapter.EditorActivity, View.OnClickListener {
    public static int DEFAULT_VALUE = 0;
    /**
     * onActivityResult tells the answering screen apart by these request codes, so each must be
     * distinct.
     */
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_CROP = 102;
    public static final int REQUEST_GALLERY = 106;
    public static final int REQUEST_STICKER = 107;

    public StickerPack pack;
    public StickerPackAdapter adapter;
    public TextView nameView;
    public TextView publisherView;
    public ImageView trayView;
    /**
     * Set by refreshStickers and for new packs; finish returns refresh=true only when it is set.
     */
    public boolean edited;
    public PremiumPrefs adGate;
    /**
     * Target file of the last camera capture, set by createImageFile and read again when
     * REQUEST_CAMERA returns.
     */
    public String currentPhotoPath;
    /**
     * Kept so that the sticker option in onClick can cancel the sheet before it opens the picker.
     */
    public BottomSheetDialog addSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow shows only when the caller passes show_up_button as true.
        getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("show_up_button", false));
        adGate = new PremiumPrefs(this);
        // A negative index means no pack matched the extra, and the screen closes before any view
        // is bound.
        int index = StickerPackRegistry.indexOfPack(getIntent().getStringExtra("sticker_pack"));
        if (index < 0) {
            finish();
            return;
        }
        pack = StickerPackRegistry.packs.get(index);
        getSupportActionBar().setTitle("Sticker Pack");
        nameView = findViewById(R.id.details_pack_name);
        publisherView = findViewById(R.id.details_pack_publisher);
        trayView = findViewById(R.id.details_tray_image);
        nameView.setText(pack.name);
        publisherView.setText(pack.publisher);
        Glide.with(this).load(pack.trayImageUri).into(trayView);
        RecyclerView grid = findViewById(R.id.details_sticker_grid);
        // Stickers are laid out three per row.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets this activity as its EditorActivity, the interface that openEditor and
        // refreshStickers implement.
        adapter = new StickerPackAdapter(this, pack);
        grid.setAdapter(adapter);
        // All four buttons share onClick, which tells them apart by view id.
        findViewById(R.id.details_edit).setOnClickListener(this);
        findViewById(R.id.details_delete).setOnClickListener(this);
        findViewById(R.id.details_whatsapp).setOnClickListener(this);
        findViewById(R.id.details_save).setOnClickListener(this);
        // A new pack has no stickers yet, so the add sheet opens at once; it is a change for the
        // caller even if it is left empty.
        if (getIntent().getBooleanExtra("isNewlyCreated", false)) {
            edited = true;
            openEditor();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.details_edit) {
            BottomSheetDialog sheet = new BottomSheetDialog(this);
            sheet.setContentView(R.layout.details_edit_sheet);
            EditText nameEdit = sheet.findViewById(R.id.sheet_edit_name);
            EditText publisherEdit = sheet.findViewById(R.id.sheet_edit_publisher);
            // The fields are prefilled from the text views on screen, not from the pack object.
            nameEdit.setText(nameView.getText());
            publisherEdit.setText(publisherView.getText());
            sheet.findViewById(R.id.sheet_edit_save).setOnClickListener(new EditStickerPackListener(this, publisherEdit, nameEdit, sheet));
            sheet.findViewById(R.id.sheet_edit_close).setOnClickListener(new CloseDialogListener(sheet));
            sheet.show();
        } else if (id == R.id.details_delete) {
            new AlertDialog.Builder(this).setTitle("Delete sticker pack").setMessage("Do you want to delete this sticker pack?")
                    .setPositiveButton("Delete", new DeleteStickerPackListener(this))
                    .setNegativeButton("Cancel", DismissDetailsDialogListener.instance).create().show();
        } else if (id == R.id.details_whatsapp) {
            BottomSheetDialog sheet = new BottomSheetDialog(this);
            sheet.setContentView(R.layout.details_whatsapp_sheet);
            sheet.findViewById(R.id.sheet_open_whatsapp).setOnClickListener(new OpenWhatsAppListener(this, sheet));
            sheet.show();
        } else if (id == R.id.details_save) {
            new AlertDialog.Builder(this).setTitle("Save sticker pack").setMessage("Do you want to save this sticker pack?")
                    .setPositiveButton("Save", new SaveStickerPackListener(this))
                    .setNegativeButton("Cancel", DismissStickerDialogListener.instance).create().show();
        } else if (id == R.id.sheet_stickers) {
            // The sheet is closed first so that it is not still showing when the picker returns.
            addSheet.cancel();
            startActivityForResult(new Intent(this, StickersActivity.class), REQUEST_STICKER);
        }
    }

    /**
     * The add-sticker sheet: camera, gallery or a ready-made sticker.
     */
    @Override
    public void openEditor() {
        // Each call builds a new sheet, and addSheet always points at the latest one.
        addSheet = new BottomSheetDialog(this);
        addSheet.setContentView(R.layout.details_add_sheet);
        addSheet.findViewById(R.id.sheet_camera).setOnClickListener(new CapturePhotoListener(this, addSheet));
        addSheet.findViewById(R.id.sheet_gallery).setOnClickListener(new OpenGalleryListener(this, addSheet));
        addSheet.findViewById(R.id.sheet_stickers).setOnClickListener(this);
        addSheet.findViewById(R.id.sheet_close).setOnClickListener(new CancelDialogListener(addSheet));
        addSheet.show();
    }

    @Override
    public void refreshStickers() {
        adapter.notifyDataSetChanged();
        Glide.with(this).load(pack.trayImageUri).into(trayView);
        StickerUtils.savePack(pack, this);
        edited = true;
    }

    /**
     * The camera writes here; the folder is under the FileProvider's external-files root.
     */
    public File createImageFile() throws IOException {
        // createTempFile adds a unique part between the timestamp prefix and the suffix, so
        // repeated captures get different files.
        File image = File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result from any request is ignored and leaves the pack unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            startCrop(new File(currentPhotoPath));
        } else if (requestCode == REQUEST_GALLERY) {
            // The gallery screen returns the chosen image's file path in the path extra.
            startCrop(new File(data.getStringExtra("path")));
        } else if (requestCode == REQUEST_STICKER) {
            // The picker names an asset ("file:///android_asset/stickers/<category>/<file>"); the
            // crop screen needs a file, so the asset is copied first.
            String asset = Uri.parse(data.getStringExtra("path")).getPath().replaceFirst("^/android_asset/", "");
            try {
                startCrop(new File(common.util.StickerUtils.saveStream(getAssets().open(asset), this, new File(asset).getName())));
            } catch (IOException e) {
                Toast.makeText(this, "Sticker not found", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CROP) {
            // The crop screen returns the edited image's path in the imagePath extra.
            addSticker(data.getStringExtra("imagePath"));
        }
    }

    public void startCrop(File file) {
        // The image to crop is passed as a file Uri in the intent's data.
        startActivityForResult(new Intent(this, CropActivity.class).setData(Uri.fromFile(file)), REQUEST_CROP);
    }

    /**
     * Stores the edited image as a 512×512 WebP sticker in the pack's folder and saves the pack.
     */
    public void addSticker(String imagePath) {
        // decodeFile returns null when the file is missing or cannot be decoded as an image.
        Bitmap source = BitmapFactory.decodeFile(imagePath);
        if (source == null) {
            Toast.makeText(this, "Image could not be read", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap sticker = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        // With CENTER the whole image fits and is centred: a 1024×768 source scales by 0.5 to
        // 512×384 and sits 64 px down, leaving transparent bands above and below.
        matrix.setRectToRect(new RectF(0, 0, source.getWidth(), source.getHeight()), new RectF(0, 0, 512, 512), Matrix.ScaleToFit.CENTER);
        // FILTER_BITMAP_FLAG smooths the image while it is scaled.
        new Canvas(sticker).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Each pack has its own folder in internal storage, named by its identifier; if mkdirs
        // fails, opening the stream below throws and the save is abandoned.
        File folder = new File(getFilesDir(), pack.identifier);
        folder.mkdirs();
        // The file name is the current time in milliseconds.
        String fileName = System.currentTimeMillis() + ".webp";
        File file = new File(folder, fileName);
        // try-with-resources closes the stream even when writing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            sticker.compress(Bitmap.CompressFormat.WEBP, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "Sticker could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // The sticker is added to the pack only after its file has been written.
        pack.stickers.add(new Sticker(fileName, Uri.fromFile(file)));
        // This redraws the grid, reloads the tray, saves the pack and marks the screen as edited.
        refreshStickers();
        new AlertDialog.Builder(this).setTitle("Sticker added").setMessage("The sticker is now in your pack.")
                .setPositiveButton("OK", new ShowAdAfterDismissListener(this)).create().show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void finish() {
        if (edited) {
            // The result is set before super.finish, because a result set after finishing is not
            // delivered; without an edit the caller gets the default result.
            setResult(RESULT_OK, new Intent().putExtra("refresh", true));
        }
        super.finish();
    }
}
