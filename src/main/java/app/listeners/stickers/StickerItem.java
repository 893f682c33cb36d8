package app.listeners.stickers;

/**
 * One sticker of the picker grid: its asset URL and whether the picker marks it locked.
 */
public class StickerItem {

    public String path;
    public boolean locked;

    public StickerItem(String path, boolean locked) {
        this.path = path;
        this.locked = locked;
    }
}
