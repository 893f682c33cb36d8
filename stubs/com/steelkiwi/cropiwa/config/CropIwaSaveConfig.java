// Stand-in for CropIwa's config.CropIwaSaveConfig (library not served): where, in which format and
// quality a crop is saved.
package com.steelkiwi.cropiwa.config;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Has no output size; the library's config also holds a width and height set through
 * Builder.setSize.
 */
public class CropIwaSaveConfig {

    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int quality = 90;
    private final Uri dstUri;

    private CropIwaSaveConfig(Uri dstUri) {
        this.dstUri = dstUri;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getQuality() {
        return quality;
    }

    public Uri getDstUri() {
        return dstUri;
    }

    public static class Builder {

        private final CropIwaSaveConfig saveConfig;

        public Builder(Uri dstUri) {
            saveConfig = new CropIwaSaveConfig(dstUri);
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            saveConfig.compressFormat = compressFormat;
            return this;
        }

        public Builder setQuality(int quality) {
            saveConfig.quality = quality;
            return this;
        }

        public CropIwaSaveConfig build() {
            return saveConfig;
        }
    }
}
