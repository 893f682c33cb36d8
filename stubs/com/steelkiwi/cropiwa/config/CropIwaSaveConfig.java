// Stand-in for CropIwa's config.CropIwaSaveConfig (library not served): a = compressFormat, b = quality.
package com.steelkiwi.cropiwa.config;

import android.graphics.Bitmap;
import android.net.Uri;

public class CropIwaSaveConfig {

    public Bitmap.CompressFormat a = Bitmap.CompressFormat.PNG;
    public int b = 90;
    public Uri dstUri;

    public static class Builder {

        public CropIwaSaveConfig a = new CropIwaSaveConfig();

        public Builder(Uri dstUri) {
            a.dstUri = dstUri;
        }
    }
}
