/*
 * Drives the pack details screen against a stored two-sticker pack that is set up before each
 * scenario, and checks what each action writes back to storage. Scenarios chain dialogs and
 * activities by hand: clicks open sheets or alert dialogs, confirm() accepts the latest dialog,
 * and receiveResult delivers results for the camera, sticker, gallery, crop and editor requests.
 * stored() reads storage again on every call, so its assertions see what was last saved, not the
 * screen's in-memory pack. Crop and editor screens are built from their recorded intents so that
 * their real work runs.
 */
package com.vallerel.minovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vallerel.minovan.cropimage.CropActivity;
import com.vallerel.minovan.gallery.PickPhotosActivity;
import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;
import com.vallerel.minovan.stickermodule.Sticker;
import com.vallerel.minovan.stickermodule.StickerPack;
import com.vallerel.minovan.stickers.StickersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.sticker.dialogs.StickerPackRegistry;
import app.sticker.maker.util.StickerUtils;

/**
 * Native graphics mode makes Bitmap encoding and decoding real, which the 512x512 size check on
 * the added sticker depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackDetailsTest {
    /**
     * Both are reassigned in openPack before every scenario; activity is the details screen opened
     * on pack "p1".
     */
    Context app;
    StickerPackDetailsActivity activity;

    /** A stored pack "Fruits" by "Bo" with two stickers, opened on the details screen. */
    @Before
    public void openPack() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots in a static cache; each test here has its own folders.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The tray URI starts as null and is set to sticker 0 below, once the files exist.
        StickerPack pack = new StickerPack("p1", "Fruits", "Bo", null, "", "", "", "", app);
        for (int i = 0; i < 2; i++) {
            // Writes p1/s0.png and p1/s1.png at 512x512. The colour value adds i*0x4000, so the
            // two files have different pixels.
            File file = CreatePackTest.writeImage(new File(app.getFilesDir(), "p1/s" + i + ".png"), 512, 512, 0xFFE53935 + i * 0x4000);
            pack.stickers.add(new Sticker(file.getName(), Uri.fromFile(file)));
        }
        pack.trayImageUri = pack.stickers.get(0).imageUri;
        // The pack is saved first and the registry reloaded from storage, because the screen finds
        // the pack by the "sticker_pack" identifier.
        StickerUtils.savePacks(new ArrayList<>(Collections.singletonList(pack)), app);
        StickerPackRegistry.loadPacks(app);
        activity = Robolectric.buildActivity(StickerPackDetailsActivity.class, new Intent(app, StickerPackDetailsActivity.class)
                .putExtra("sticker_pack", "p1").putExtra("show_up_button", true)).setup().get();
    }

    StickerPack stored() {
        // Index 0, because "p1" is the only pack ever saved here.
        return StickerUtils.loadPacks(app).get(0);
    }

    @Test
    public void editNeedsBothFieldsThenSavesAndShowsThem() {
        // Edit opens a bottom sheet with fields filled from the pack.
        activity.findViewById(R.id.details_edit).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        EditText name = sheet.findViewById(R.id.sheet_edit_name);
        EditText publisher = sheet.findViewById(R.id.sheet_edit_publisher);
        assertEquals("Fruits", name.getText().toString());
        // An empty publisher blocks saving with a toast, and storage keeps "Bo".
        publisher.setText("");
        sheet.findViewById(R.id.sheet_edit_save).performClick();
        assertEquals("Please fill both field", ShadowToast.getTextOfLatestToast());
        assertEquals("Bo", stored().publisher);

        // With both fields filled, saving writes storage and updates the header views right away.
        name.setText("Berries");
        publisher.setText("Cy");
        sheet.findViewById(R.id.sheet_edit_save).performClick();
        assertEquals("Berries", stored().name);
        assertEquals("Cy", stored().publisher);
        assertEquals("Berries", activity.nameView.getText().toString());
        assertEquals("Cy", activity.publisherView.getText().toString());
        // Save writes the open pack again, even when its stored copy is gone.
        app.getSharedPreferences("MinoVan", 0).edit().clear().commit();
        activity.findViewById(R.id.details_save).performClick();
        confirm();
        assertEquals("Berries", stored().name);
        // finish() sets the result read next, and after these edits it carries refresh=true.
        activity.finish();
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("refresh", false));
    }

    @Test
    public void whatsAppSheetOpensWhatsApp() {
        // An activity is registered under the messaging app's package with a launcher filter, so
        // the sheet's open button can resolve a launch intent to it.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, launcher);
        activity.findViewById(R.id.details_whatsapp).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.sheet_open_whatsapp).performClick();
        assertEquals(whatsApp, shadowOf(activity).getNextStartedActivity().getComponent());
        // The sheet dismisses itself after starting the app.
        assertTrue(!sheet.isShowing());
    }

    AlertDialog preview(int position) {
        // The grid needs measure and layout before view holders exist. Positions 0 and 1 are the
        // two stickers and position 2 is the add cell.
        RecyclerView grid = activity.findViewById(R.id.details_sticker_grid);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 3000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the latest alert dialog, which is the preview for a sticker cell. For the add
        // cell, callers read the bottom sheet instead.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void confirm() {
        // The latest dialog may be a platform or an AppCompat AlertDialog, which share no
        // getButton type, so each is cast on its own. Idling afterwards runs work that the click
        // posted.
        Object dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stickerPreviewOpensSharesSavesSetsCoverAndDeletes() {
        Uri first = activity.pack.stickers.get(0).imageUri;
        // Tapping the preview image opens the viewer with the sticker's URI as the string extra
        // "uri".
        preview(0).findViewById(R.id.dialog_image).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityImageView.class.getName(), open.getComponent().getClassName());
        assertEquals(first.toString(), open.getStringExtra("uri"));

        // Share wraps a send intent in a chooser, and its stream is a content URI under the app's
        // provider authority.
        preview(0).findViewById(R.id.btnShare).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.vallerel.minovan.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // Save asks for confirmation and then shows a progress dialog. Advancing the looper 4 s
        // lets it reach "Completed" before Done is clicked.
        preview(0).findViewById(R.id.btnSaved).performClick();
        confirm();
        View progress = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Completed", ((TextView) progress.findViewById(R.id.txtheading)).getText().toString());
        progress.findViewById(R.id.doneButton).performClick();
        // Exactly one non-empty file has to land in the MinoVan folder on external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "MinoVan").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        // Making sticker 1 the cover writes a new tray file, so the stored URI is no longer
        // sticker 0's.
        preview(1).findViewById(R.id.btnCover).performClick();
        confirm();
        assertNotEquals(first, stored().trayImageUri);
        assertTrue(new File(stored().trayImageUri.getPath()).length() > 0);

        // Deleting sticker 0 leaves s1.png stored. The adapter counts 2: the remaining sticker
        // plus the add cell.
        preview(0).findViewById(R.id.btnDelete).performClick();
        confirm();
        assertEquals(1, stored().stickers.size());
        assertEquals("s1.png", stored().stickers.get(0).imageFileName);
        assertEquals(2, activity.adapter.getItemCount());
    }

    @Test
    public void cameraPhotoAndAssetStickerGoToTheCropScreen() throws Exception {
        // Registers an activity for ACTION_IMAGE_CAPTURE so the camera option can resolve and
        // start it.
        ComponentName camera = new ComponentName("com.camera", "com.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        preview(2); // the "add" cell opens the add sheet
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.sheet_camera).performClick();
        ShadowActivity.IntentForResult photo = shadowOf(activity).getNextStartedActivityForResult();
        // The capture request uses code 100 and a provider URI as output. A RESULT_OK with null
        // data then sends the file at currentPhotoPath on, as a file URI, to the next request.
        assertEquals(100, photo.requestCode);
        assertEquals("com.vallerel.minovan.provider", ((Uri) photo.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        shadowOf(activity).receiveResult(photo.intent, Activity.RESULT_OK, null);
        assertEquals(Uri.fromFile(new File(activity.currentPhotoPath)), shadowOf(activity).getNextStartedActivityForResult().intent.getData());

        preview(2); // the "add" cell opens the add sheet
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.sheet_stickers).performClick();
        ShadowActivity.IntentForResult stickers = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StickersActivity.class.getName(), stickers.intent.getComponent().getClassName());
        // An asset path returned by the sticker picker is copied to a real file before cropping.
        // available() on the asset stream gives the length the copy must match.
        shadowOf(activity).receiveResult(stickers.intent, Activity.RESULT_OK, new Intent().putExtra("path", "file:///android_asset/stickers/cake/1.png"));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        File copy = new File(crop.intent.getData().getPath());
        assertEquals(app.getAssets().open("stickers/cake/1.png").available(), copy.length());
    }

    @Test
    public void addStickerFromGalleryThroughCropAndEditor() throws Exception {
        // The source photo is 64x64, yet the stored sticker is checked at 512x512 after crop and
        // editor.
        File photo = CreatePackTest.writeImage(new File(app.getExternalFilesDir(null), "photo.png"), 64, 64, 0xFF1E88E5);
        preview(2); // the "add" cell opens the add sheet
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.sheet_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickPhotosActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // Request code 106 for the gallery; its "path" result leads to a crop request with code
        // 102.
        assertEquals(106, gallery.requestCode);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, crop.requestCode);
        // The crop and editor screens are built from their recorded intents, so their own save
        // code runs.
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.crop_done).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(cropper).getNextStartedActivityForResult();
        ImageEditorMainAppEditImage editor = Robolectric.buildActivity(ImageEditorMainAppEditImage.class, edit.intent).setup().get();
        // Write permission is granted on the application just before the editor saves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.findViewById(R.id.imgSave).performClick();
        // The editor saves off the main thread. Up to 100 rounds of 50 ms run until it finishes.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Results travel back innermost first: from the editor to the crop screen, then from the
        // crop screen to details.
        shadowOf(cropper).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        assertEquals("Sticker added", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        StickerPack pack = stored();
        // Three stickers are stored, and the new one sits in the pack's "p1" folder. The adapter's
        // 4 counts them plus the add cell.
        assertEquals(3, pack.stickers.size());
        File sticker = new File(pack.stickers.get(2).imageUri.getPath());
        assertEquals(new File(app.getFilesDir(), "p1"), sticker.getParentFile());
        Bitmap bitmap = BitmapFactory.decodeFile(sticker.getPath());
        assertEquals(512, bitmap.getWidth());
        assertEquals(512, bitmap.getHeight());
        assertEquals(4, activity.adapter.getItemCount());
    }
}
