/*
 * Follows pack creation across several activities that Robolectric builds one after another. It
 * starts at home's create button, checks the form's validation and the icon picker, then the
 * stored pack, the new pack's details screen and the chain of results back to home's list. Each
 * screen is built from the intent the previous one recorded, and results are passed back with
 * receiveResult. The order of the build, finish and receive calls therefore matches the back stack
 * on a device. writeImage writes real PNG files because the flow reads images from disk.
 */
package com.vallerel.minovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.gallery.PickPhotosActivity;
import com.vallerel.minovan.stickermodule.StickerPack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import app.prefs.PremiumPrefs;
import app.sticker.dialogs.StickerPackRegistry;
import app.sticker.maker.util.StickerUtils;

/**
 * Native graphics mode gives real Bitmap encoding and drawing, so the PNG files written here hold
 * real pixel data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreatePackTest {

    /** A solid-colour PNG of the given size, written where the test says. */
    public static File writeImage(File file, int width, int height, int color) throws IOException {
        // Parent folders are created first; if that fails, the stream below throws
        // FileNotFoundException.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel with the ARGB value, so an alpha byte of 0 would give a
        // fully transparent image.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The PNG encoder is lossless and ignores quality 100. Try-with-resources closes the
            // file even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void newPackFromHomeIsCheckedStoredAndListedOnReturn() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // SoLoader reads the native library folder, which Robolectric leaves null.
        app.getApplicationInfo().nativeLibraryDir = app.getFilesDir().getAbsolutePath();
        // Seeds one stored pack first, so the pack created later lands at index 1 of loadPacks and
        // home's list ends with 2 rows.
        StickerUtils.savePacks(Collections.singletonList(new StickerPack("old", "Cats", "Bo",
                Uri.fromFile(writeImage(new File(app.getFilesDir(), "cats.png"), 96, 96, 0xFFE53935)), "", "", "", "", app)), app);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tvCreatePack).performClick();
        // The create button starts CreatePackActivity for a result. This recorded intent is what
        // home gets back through receiveResult near the end.
        ShadowActivity.IntentForResult create = shadowOf(home).getNextStartedActivityForResult();
        CreatePackActivity activity = Robolectric.buildActivity(CreatePackActivity.class, create.intent).setup().get();
        // A non-premium user gets one child in the native container; the premium block at the end
        // expects 0.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.nativecontainer)).getChildCount());
        View createButton = activity.findViewById(R.id.subscribeBtn);
        // The three clicks show the order of the checks: name first, then creator. Only when both
        // are set does the flow move on to the icon dialog.
        createButton.performClick();
        assertEquals("Package name is required!", String.valueOf(activity.packNameInput.getError()));
        activity.packNameInput.setText("Owls");
        createButton.performClick();
        assertEquals("Creator is required!", String.valueOf(activity.authorInput.getError()));
        activity.authorInput.setText("Lea");
        createButton.performClick();

        AlertDialog iconDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Pick your pack's icon", String.valueOf(shadowOf(iconDialog).getTitle()));
        // Idling runs any start that the positive button posted, before the next started activity
        // is read.
        iconDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickPhotosActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker's result has to come back under request code 543, which the receiveResult
        // call below reuses through pick.intent.
        assertEquals(543, pick.requestCode);

        // The icon is 300x300; the stored tray file is later checked only for being non-empty, not
        // for its size.
        File image = writeImage(new File(app.getExternalFilesDir(null), "icon.png"), 300, 300, 0xFF2E7D32);
        // The picked file is returned as the "path" extra. From it the create screen stores the
        // pack and opens its details for a result.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", image.getPath()));
        ShadowActivity.IntentForResult details = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StickerPackDetailsActivity.class.getName(), details.intent.getComponent().getClassName());
        // Index 1 holds the new pack because the seeded one stays at 0. The details intent carries
        // its identifier as "sticker_pack".
        StickerPack stored = StickerUtils.loadPacks(app).get(1);
        assertEquals(details.intent.getStringExtra("sticker_pack"), stored.identifier);
        assertEquals("Owls", stored.name);
        assertEquals("Lea", stored.publisher);
        assertTrue(new File(stored.trayImageUri.getPath()).length() > 0);

        // Back from the new pack's details, no sticker added: home is rebuilt with the new pack.
        StickerPackDetailsActivity detailsActivity = Robolectric.buildActivity(StickerPackDetailsActivity.class, details.intent).setup().get();
        assertEquals("Owls", detailsActivity.nameView.getText().toString());
        // Cancelling the add-sticker sheet leaves the pack with no stickers before the screen is
        // left.
        detailsActivity.addSheet.cancel();
        // Back ends in finish() on a device; Robolectric's onBackPressed skips the override.
        detailsActivity.finish();
        // Results are passed on by hand, innermost first: the details screen's result goes to the
        // create screen, which must then finish, and only then does the create screen's result go
        // to home.
        shadowOf(activity).receiveResult(details.intent, shadowOf(detailsActivity).getResultCode(), shadowOf(detailsActivity).getResultIntent());
        assertTrue(activity.isFinishing());
        shadowOf(home).receiveResult(create.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // Idling lets home reload the packs from storage before its adapter is counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.sticker_pack_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // RecyclerView creates row views only after measure and layout. The 1000x3000 box gives
        // room for row 1 to exist when getChildAt is called.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        assertEquals("Owls", ((TextView) list.getChildAt(1).findViewById(R.id.sticker_pack_title)).getText().toString());

        // Deleting the pack on its details screen also asks the caller to refresh.
        StickerPackDetailsActivity reopened = Robolectric.buildActivity(StickerPackDetailsActivity.class,
                new Intent(app, StickerPackDetailsActivity.class).putExtra("sticker_pack", stored.identifier)).setup().get();
        // Delete opens a confirmation dialog, and its positive button performs the deletion.
        reopened.findViewById(R.id.details_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A result of -1 means the registry no longer holds the pack.
        assertEquals(-1, StickerPackRegistry.indexOfPack(stored.identifier));
        assertTrue(reopened.isFinishing());
        assertTrue(shadowOf(reopened).getResultIntent().getBooleanExtra("refresh", false));

        // A premium user's create screen loads no ads.
        new PremiumPrefs(app).setPremium(true);
        // Built with Robolectric's default intent, since only its containers are checked.
        CreatePackActivity premium = Robolectric.buildActivity(CreatePackActivity.class).setup().get();
        assertEquals(0, ((FrameLayout) premium.findViewById(R.id.nativecontainer)).getChildCount());
        assertEquals(0, ((FrameLayout) premium.findViewById(R.id.banner)).getChildCount());
    }
}
