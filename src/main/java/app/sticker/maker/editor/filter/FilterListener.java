package app.sticker.maker.editor.filter;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * Receives the filter tapped in the editor's filter strip.
 */
public interface FilterListener {
    void onFilterSelected(PhotoFilter photoFilter);
}
