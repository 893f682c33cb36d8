/*
 * Holds the shared static pack list that other code reads and changes in place, and finds or
 * removes a pack by identifier with a linear scan.
 */
package app.sticker.dialogs;

import android.content.Context;

import com.vallerel.minovan.stickermodule.StickerPack;

import java.util.ArrayList;

import app.sticker.maker.util.StickerUtils;

/**
 * The packs in memory, in the order they are stored under "stickerbook".
 */
public class StickerPackRegistry {
    public static ArrayList<StickerPack> packs = new ArrayList<>();

    public static void loadPacks(Context context) {
        // Replaces the list object, so a reference taken to the old list no longer sees later
        // changes.
        packs = StickerUtils.loadPacks(context);
    }

    public static int indexOfPack(String identifier) {
        for (int i = 0; i < packs.size(); i++) {
            if (packs.get(i).identifier.equals(identifier)) {
                return i;
            }
        }
        // -1 means no pack has that identifier; removePack and savePack test index >= 0 for it.
        return -1;
    }

    public static void removePack(String identifier) {
        int index = indexOfPack(identifier);
        if (index >= 0) {
            packs.remove(index);
        }
    }
}
