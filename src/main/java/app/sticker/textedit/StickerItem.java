package app.sticker.textedit;

/**
 * Records a text sticker together with its text opacity (left) and background opacity (top), 0..100.
 */
public class StickerItem {

    public int left;

    public int top;

    public ClipArtTextView sticker;

    public StickerItem(
            int left,
            int top,
            int width,
            int height,
            ClipArtTextView zPFSticker) {
        this.left = left;
        this.top = top;
        this.sticker = zPFSticker;
    }
}
