package com.vallerel.minovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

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

import app.sticker.dialogs.StickerPackRegistry;
import app.sticker.maker.util.StickerUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreatePackTest {

    /** A solid-colour PNG of the given size, written where the test says. */
    static File writeImage(File file, int size, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void createPackChecksInputsPicksIconAndOpensDetails() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        StickerPackRegistry.loadPacks(app);
        CreatePackActivity activity = Robolectric.setupActivity(CreatePackActivity.class);
        View create = activity.findViewById(R.id.subscribeBtn);
        create.performClick();
        assertEquals("Package name is required!", String.valueOf(activity.packNameInput.getError()));
        activity.packNameInput.setText("Cakes");
        create.performClick();
        assertEquals("Creator is required!", String.valueOf(activity.authorInput.getError()));
        activity.authorInput.setText("Ann");
        create.performClick();

        AlertDialog iconDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Pick your pack's icon", String.valueOf(shadowOf(iconDialog).getTitle()));
        iconDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickPhotosActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(543, pick.requestCode);

        File image = writeImage(new File(app.getExternalFilesDir(null), "icon.png"), 300, 0xFF2E7D32);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", image.getPath()));
        ShadowActivity.IntentForResult details = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StickerPackDetailsActivity.class.getName(), details.intent.getComponent().getClassName());
        StickerPack stored = StickerUtils.loadPacks(app).get(0);
        assertEquals(details.intent.getStringExtra("sticker_pack"), stored.identifier);
        assertEquals("Cakes", stored.name);
        assertEquals("Ann", stored.publisher);
        assertTrue(new File(stored.trayImageUri.getPath()).length() > 0);

        StickerPackDetailsActivity detailsActivity = Robolectric.buildActivity(StickerPackDetailsActivity.class, details.intent).setup().get();
        assertEquals("Cakes", detailsActivity.nameView.getText().toString());
        detailsActivity.findViewById(R.id.details_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, StickerPackRegistry.indexOfPack(stored.identifier));
        shadowOf(activity).receiveResult(details.intent, shadowOf(detailsActivity).getResultCode(), shadowOf(detailsActivity).getResultIntent());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("refresh", false));
    }
}
