/*
 * A plain holder for a path, label and icon. The no-argument constructor leaves all three null for
 * callers to assign.
 */
package app.sticker.files;

import android.graphics.drawable.Drawable;

public class ImageInfo {

    public ImageInfo() {}

    public ImageInfo(String path, String label, Drawable icon) {

        this.path = path;
        this.label = label;
        this.icon = icon;
    }

    public String path;
    public String label;
    public Drawable icon;


}
