/*
 * Checks the photo picker end to end under Robolectric with native graphics. A test
 * ContentProvider registered for the MediaStore authority stands in for the media store. addImage
 * writes a real 64x64 PNG and inserts its path and bucket name, and queries return those rows. The
 * test then opens PickPhotosActivity and lets the main looper run its album load. It drives the
 * album and image lists through click, which lays out a list before tapping one thumbnail. A
 * picked image must come back as the activity's result, while one over the size limit only shows a
 * toast.
 */
package com.vallerel.minovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.vallerel.minovan.gallery.PickPhotosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickPhotosTest {

    /** The media store: rows inserted through the ContentResolver, read back by any projection. */
    public static class Media extends ContentProvider {
        /**
         * Every inserted row, in insert order; query returns them in that order and ignores the
         * selection, its arguments and the sort order.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { rows.add(values); return uri; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                // Each requested column is read by name from the stored values, so a column that
                // was never inserted comes back null in the cursor.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes the image under the app's external files folder for that folder name, then registers
     * it in the media store with its file path and bucket name; the bucket may be null, as for
     * other.png below.
     */
    static File addImage(Context app, String folder, String name, String bucket) throws Exception {
        File file = CreatePackTest.writeImage(new File(app.getExternalFilesDir(folder), name), 64, 64, 0xFF1E88E5);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    static void click(RecyclerView list, int position) {
        // A RecyclerView binds no rows until it is measured and laid out, so without this pass
        // findViewHolderForAdapterPosition finds no holder for the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.thumbnail).performClick();
        // Runs the work the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumsImagesSizeLimitAndPick() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        File small = addImage(app, "Camera", "small.png", "Camera");
        File big = addImage(app, "Camera", "big.png", "Camera");
        try (RandomAccessFile grow = new RandomAccessFile(big, "rw")) {
            // Grows big.png to 5200 * 1024 bytes, which makes it the image the picker rejects as
            // too large; the extra bytes follow the PNG data.
            grow.setLength(5200 * 1024);
        }
        addImage(app, "Downloads", "other.png", null);

        PickPhotosActivity activity = Robolectric.setupActivity(PickPhotosActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (app.gallery.Album album : activity.albumFragment.albums) titles.add(album.title + ":" + album.images.size());
        // All Images holds all three rows, and the Camera bucket holds two; other.png has no
        // bucket name and forms no album of its own.
        assertEquals("[All Images:3, Camera:2]", titles.toString());

        // Album position 1 is Camera; its image list is expected to hold small.png first, then
        // big.png.
        click(activity.albumFragment.recyclerView, 1);
        assertEquals(2, activity.imageFragment.images.size());
        assertEquals(big.getPath(), activity.imageFragment.images.get(1).path);
        click(activity.imageFragment.recyclerView, 1);
        // Position 1 is big.png: picking it shows this toast and leaves the activity open.
        assertEquals("Sorry! image size is too large to edit", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        // Position 0, small.png, finishes the picker with RESULT_OK and its path in the "path"
        // extra.
        click(activity.imageFragment.recyclerView, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(small.getPath(), shadowOf(activity).getResultIntent().getStringExtra("path"));
    }
}
