/*
 * Bundles a clip-art view with two integers, position and layer, which the constructor stores
 * unchanged in public mutable fields.
 */
package app.sticker.textedit;

public class ClipArtEntry {

    public int position;

    public int layer;

    public StickerClipArtView view;

    public ClipArtEntry(int position, int layer, StickerClipArtView zPFClipArtView) {
        this.position = position;
        this.layer = layer;
        this.view = zPFClipArtView;
    }
}
