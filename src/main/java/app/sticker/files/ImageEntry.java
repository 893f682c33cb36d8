/*
 * Holds only an image's path; the name, size label, timestamp, size and date label arguments are
 * accepted and dropped.
 */
package app.sticker.files;

public class ImageEntry {

    public String path;

    public ImageEntry(String path, String name, String sizeLabel, String timestamp, String size, String dateLabel) {
        this.path = path;
    }


}
