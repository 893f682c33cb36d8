// Stand-in for Android-Image-Cropper's (com.theartofdev.edmodo.cropper) CropImage, which is not served.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

    /**
     * What CropImageActivity returns under "CROP_IMAGE_EXTRA_RESULT": the cropped image's Uri.
     */
    public static final class ActivityResult implements Parcelable {
        /**
         * Only the output Uri is kept; the library's result also carries the source Uri, an error
         * and the crop rectangle.
         */
        private final Uri uri;

        public ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in.<Uri>readParcelable(Uri.class.getClassLoader()));
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
