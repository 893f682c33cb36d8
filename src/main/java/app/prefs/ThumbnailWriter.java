/*
 * Produces a small, cached JPEG copy of an image file, stored under the app cache's images folder
 * with the source file's name.
 */
package app.prefs;

import android.content.Context;
import android.graphics.Bitmap;

import image.decode.BitmapDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ThumbnailWriter {

    // Writes a small, low-quality JPEG copy of the image into the cache "images" folder
    public File saveThumbnail(Context context, File file){
        File file2 = null;
        try {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            String str = context.getCacheDir().getPath() + File.separator + "images";
            Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;
            String filepathcahce = str + File.separator + file.getName();
            File parentFile = new File(filepathcahce).getParentFile();
            // The folder is created on first use; if creation fails, the stream constructor below
            // throws an IOException instead.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(filepathcahce);
                // BitmapDecoder.decodeSampled builds the bitmap, which is then written at JPEG
                // quality 10 on a 0–100 scale, favouring size over detail.
                BitmapDecoder.decodeSampled(file, 60,60, 0).compress(compressFormat2,10,fileOutputStream);
            }  finally {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            }
            return new File(filepathcahce);
        } catch (IOException e2) {
            e2.printStackTrace();
            return file2;
        }
    }


}
