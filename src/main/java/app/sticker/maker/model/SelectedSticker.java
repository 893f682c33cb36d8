package app.sticker.maker.model;

import java.io.Serializable;

/**
 * One sticker picked in the multi picker; source is the asset URL the editor loads.
 */
public class SelectedSticker implements Serializable {

    public String source;

    public SelectedSticker(String source) {
        this.source = source;
    }
}
