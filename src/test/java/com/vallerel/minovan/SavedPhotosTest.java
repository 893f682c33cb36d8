/*
 * Tests the saved-photos screen, which lists images from a MinoVan folder on external storage,
 * opens one in ActivityImageView and deletes a multi-selection. The MediaScanner shadow replaces
 * MediaScannerConnection.scanFile for every test in the class. open starts SavedPhotosActivity
 * with AsyncTasks run inline and then advances the main looper two seconds, so the listing has
 * finished before any assertion. One test sets the default time zone and restores it in finally.
 * Another checks the empty state.
 */
package com.vallerel.minovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.TimeZone;

import app.sticker.files.ImageListViewModel;
import minovan.gallery.ImagesAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SavedPhotosTest.MediaScanner.class)
public class SavedPhotosTest {

    /** The system media scanner, absent under Robolectric: it enters the file in the media store. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Only the first path is entered, with its file name as DISPLAY_NAME, and the listener
            // receives the URI that the insert returned.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(paths[0]).getName());
            callback.onScanCompleted(paths[0], context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        }
    }

    static SavedPhotosActivity open() {
        // AsyncTask work then runs synchronously on the calling thread instead of a background
        // executor, so its result is posted before the idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SavedPhotosActivity activity = Robolectric.buildActivity(SavedPhotosActivity.class).setup().get();
        // Advances the paused main looper by two seconds so posted and delayed callbacks from the
        // load run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void listsNewestFirstOpensAnImageAndDeletesTheSelected() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "MinoVan");
        dir.mkdirs();
        File[] files = new File[3];
        for (int i = 0; i < 3; i++) {
            files[i] = new File(dir, "Image-" + i + ".jpg");
            Files.write(files[i].toPath(), new byte[]{1});
            // Ages the files by 3, 2 and 1 hours for i = 0, 1, 2, making files[2] the newest and
            // files[0] the oldest.
            files[i].setLastModified(System.currentTimeMillis() - (3 - i) * 3600_000L);
        }
        SavedPhotosActivity activity = open();
        // Newest first: photos[0] is files[2] and photos[2] is files[0].
        for (int i = 0; i < 3; i++) assertEquals(files[2 - i].getPath(), activity.photos.get(i).path);
        RecyclerView list = activity.findViewById(R.id.savedPhotosList);
        assertEquals(3, list.getAdapter().getItemCount());

        View newest = list.getLayoutManager().findViewByPosition(0);
        newest.performClick();
        // A plain click on the newest row starts ActivityImageView with that file's file URI as a
        // string extra.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityImageView.class.getName(), view.getComponent().getClassName());
        assertEquals(Uri.fromFile(files[2]).toString(), view.getStringExtra("uri"));

        // Long presses on rows 0 and 2 select files[2] and files[0], leaving the middle file
        // unselected.
        newest.performLongClick();
        list.getLayoutManager().findViewByPosition(2).performLongClick();
        ImagesAdapter adapter = activity.photoAdapter;
        assertEquals("2 items selected", adapter.actionMode.getTitle().toString());
        // Triggers the trash action directly through the action-mode callback; the confirmation
        // dialog's positive button then confirms it.
        adapter.actionModeCallback.onActionItemClicked(adapter.actionMode, adapter.actionMode.getMenu().findItem(R.id.action_trash));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion and list refresh posted to the main looper finish.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the two selected files are gone, the adapter keeps the remaining one, and a Deleted
        // toast is shown.
        assertFalse(files[2].exists());
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        assertEquals(1, adapter.getItemCount());
        assertEquals(files[1].getPath(), adapter.images.get(0).path);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    /** Files and media-store images are listed where Date.toString writes a zone that Date.parse cannot read. */
    @Test
    public void listsFilesAndImagesInACentralEuropeanZone() throws Exception {
        // The previous default is kept so the finally block can restore it and later tests run in
        // their usual zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            File image = new File(Environment.getExternalStorageDirectory(), "MinoVan/Image-1.jpg");
            image.getParentFile().mkdirs();
            Files.write(image.toPath(), new byte[]{1});
            // The one file on disk must still be listed under this zone.
            assertEquals(1, open().photos.size());
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "Image-2.jpg");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The view model reads a static context, so it is set before loadImages is called.
            ImageListViewModel.appContext = RuntimeEnvironment.getApplication();
            new ImageListViewModel().loadImages();
            shadowOf(Looper.getMainLooper()).idle();
            // The media-store load must also complete in this zone, holding exactly one image.
            assertEquals(1, ImageListViewModel.images.getValue().size());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void showsTheNotFoundViewWhenNothingIsSaved() {
        // With no files saved, the not-found view shows and the progress bar is hidden once
        // loading ends.
        SavedPhotosActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notFoundView).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
