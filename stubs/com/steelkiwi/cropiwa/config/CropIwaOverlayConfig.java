// Stand-in for CropIwa's config.CropIwaOverlayConfig (library not served): the members the app calls.
package com.steelkiwi.cropiwa.config;

import com.steelkiwi.cropiwa.AspectRatio;
import com.steelkiwi.cropiwa.shape.CropIwaRectShape;
import com.steelkiwi.cropiwa.shape.CropIwaShape;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only colors, aspect ratio, grid, dynamic crop and shape; the library's config also has
 * stroke widths and minimum crop sizes and is built through createDefault or createFromAttributes.
 */
public class CropIwaOverlayConfig {

    /**
     * Fixed defaults here, where the library's createDefault takes them from its resources.
     */
    private int overlayColor = 0x99000000;
    private int borderColor = 0xFFFFFFFF;
    private int cornerColor = 0xFFFF4081;
    private int gridColor = 0x88FFFFFF;
    private AspectRatio aspectRatio = new AspectRatio(1, 1);
    /** The crop area is resized freely instead of keeping the aspect ratio. */
    private boolean dynamicCrop;
    private boolean drawGrid = true;
    private final List<ConfigChangeListener> listeners = new ArrayList<>();
    private CropIwaShape cropShape = new CropIwaRectShape(this);

    public int getOverlayColor() {
        return overlayColor;
    }

    public CropIwaOverlayConfig setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        return this;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public CropIwaOverlayConfig setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public int getCornerColor() {
        return cornerColor;
    }

    public CropIwaOverlayConfig setCornerColor(int cornerColor) {
        this.cornerColor = cornerColor;
        return this;
    }

    public int getGridColor() {
        return gridColor;
    }

    public CropIwaOverlayConfig setGridColor(int gridColor) {
        this.gridColor = gridColor;
        return this;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public CropIwaOverlayConfig setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public boolean isDynamicCrop() {
        return dynamicCrop;
    }

    public CropIwaOverlayConfig setDynamicCrop(boolean dynamicCrop) {
        this.dynamicCrop = dynamicCrop;
        return this;
    }

    public boolean shouldDrawGrid() {
        return drawGrid;
    }

    public CropIwaOverlayConfig setShouldDrawGrid(boolean drawGrid) {
        this.drawGrid = drawGrid;
        return this;
    }

    public CropIwaShape getCropShape() {
        return cropShape;
    }

    public CropIwaOverlayConfig setCropShape(CropIwaShape cropShape) {
        this.cropShape = cropShape;
        return this;
    }

    public void addConfigChangeListener(ConfigChangeListener listener) {
        listeners.add(listener);
    }

    public void removeConfigChangeListener(ConfigChangeListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener (shape, view) that the config changed. */
    public void apply() {
        for (ConfigChangeListener listener : new ArrayList<>(listeners)) {
            listener.onConfigChanged();
        }
    }
}
