/*
 * Pairs a font resource id with the name FontAdapter shows for it.
 */
package app.sticker.textedit;

public class FontItem {
    public String fontName;
    public int fontRes;

    public FontItem(int fontRes2, String fontName2) {
        this.fontRes = fontRes2;
        this.fontName = fontName2;
    }
}
