/*
 * Holds one swatch colour; the two Boolean arguments are not stored.
 */
package app.sticker.textedit;

public class ColorItem {
    public int color;
    public ColorItem(Boolean black, int color, Boolean swatch) {
        this.color = color;
    }
}
