/*
 * Queries the external media store in the constructor, newest first by date added, and adds one
 * Image per row with its file path and bucket name. The query runs on the calling thread, and
 * reading external images needs the storage permission; a null cursor leaves images empty.
 */
package app.sticker.maker.gallery;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.vallerel.minovan.gallery.Image;

import java.util.ArrayList;

/**
 * Reads every image the media store knows, at construction, into images; each image's folder is
 * its bucket name.
 */
public class ImageScanner {
    public ArrayList<Image> images = new ArrayList<>();

    public ImageScanner(Context context) {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            // getColumnIndexOrThrow throws when a column is absent; the finally block still closes
            // the cursor.
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                // Rows without a path are skipped; a null bucket name is passed on as it is.
                if (path != null) {
                    images.add(new Image(path, cursor.getString(bucketColumn)));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
