// Stand-in for CropIwa's shape.CropIwaRectShape (library not served): a rectangular crop area.
package com.steelkiwi.cropiwa.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;

public class CropIwaRectShape extends CropIwaShape {

    public CropIwaRectShape(CropIwaOverlayConfig config) {
        super(config);
    }

    @Override
    public void addShape(Path path, RectF rect) {
        path.addRect(rect, Path.Direction.CW);
    }
}
