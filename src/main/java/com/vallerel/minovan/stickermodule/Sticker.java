package com.vallerel.minovan.stickermodule;

import android.net.Uri;

/**
 * One sticker image of a pack: its file name in the pack's folder and its Uri.
 */
public class Sticker {
    public String imageFileName;
    public Uri imageUri;

    public Sticker(String imageFileName, Uri imageUri) {
        this.imageFileName = imageFileName;
        this.imageUri = imageUri;
    }
}
