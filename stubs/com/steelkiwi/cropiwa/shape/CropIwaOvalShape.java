// Stand-in for CropIwa's shape.CropIwaOvalShape (library not served): an oval crop area.
package com.steelkiwi.cropiwa.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;

public class CropIwaOvalShape extends CropIwaShape {

    public CropIwaOvalShape(CropIwaOverlayConfig config) {
        super(config);
    }

    @Override
    public void addShape(Path path, RectF rect) {
        path.addOval(rect, Path.Direction.CW);
    }
}
