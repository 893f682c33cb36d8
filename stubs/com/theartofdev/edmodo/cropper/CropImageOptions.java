// Stand-in for Android-Image-Cropper's (com.theartofdev.edmodo.cropper) CropImageOptions, which is not served.
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * How CropImageActivity writes its result. PNG keeps a sticker's transparent pixels.
 */
public class CropImageOptions implements Parcelable {
    /**
     * PNG is this stub's default, while the library defaults to JPEG at quality 90.
     */
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.PNG;
    public int outputCompressQuality = 90;

    public CropImageOptions() {
    }

    /**
     * Throws when the options cannot be used.
     */
    public void validate() {
        if (outputCompressFormat == null) {
            throw new IllegalArgumentException("Cannot set output compress format to null");
        }
        if (outputCompressQuality < 0 || outputCompressQuality > 100) {
            throw new IllegalArgumentException("Cannot set quality outside 0 to 100");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outputCompressFormat.name());
        dest.writeInt(outputCompressQuality);
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.outputCompressFormat = Bitmap.CompressFormat.valueOf(in.readString());
            options.outputCompressQuality = in.readInt();
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
