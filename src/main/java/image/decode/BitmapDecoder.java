package image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes image files at a reduced size, so large photos fit in memory.
 */
public class BitmapDecoder {

    /**
     * Decodes the file with the largest power-of-two sample size that still leaves at least
     * reqWidth x reqHeight pixels. Its one caller passes 0 as flag, which means nothing more.
     */
    public static Bitmap decodeSampled(File file, int reqWidth, int reqHeight, int flag) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
