/*
 * Holds a listed file's path and date label; the constructor accepts name, timestamp and size but
 * does not store them.
 */
package app.sticker.files;

public class FileEntry {

    public String path;
    public String dateLabel;

    public FileEntry(String path, String name, String timestamp, String size, String dateLabel) {
        this.path = path;
        this.dateLabel = dateLabel;
    }
}
