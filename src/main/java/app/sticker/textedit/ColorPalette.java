/*
 * Holds one static, shared list of ColorItem entries, empty at start.
 */
package app.sticker.textedit;

import java.util.ArrayList;

public class ColorPalette {
    public static ArrayList<ColorItem> colors = new ArrayList<>();
}
