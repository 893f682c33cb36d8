// Stand-in for CropIwa's shape.CropIwaShape (library not served): draws the crop area's overlay, border,
// grid and corners, and gives its outline for the crop mask.
package com.steelkiwi.cropiwa.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.steelkiwi.cropiwa.config.ConfigChangeListener;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;

public abstract class CropIwaShape implements ConfigChangeListener {

    private final CropIwaOverlayConfig config;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropIwaShape(CropIwaOverlayConfig config) {
        this.config = config;
        // The border, corner and grid strokes are fixed here at 3, 9 and 2 pixels; the library's
        // shape takes these widths from the overlay config, which sets them from ci_border_width,
        // ci_corner_width and ci_grid_width.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(9);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(2);
        onConfigChanged();
        config.addConfigChangeListener(this);
    }

    /** Adds this shape's outline, fitted to rect, to path. */
    public abstract void addShape(Path path, RectF rect);

    @Override
    public void onConfigChanged() {
        borderPaint.setColor(config.getBorderColor());
        cornerPaint.setColor(config.getCornerColor());
        gridPaint.setColor(config.getGridColor());
    }

    public Paint getGridPaint() {
        return gridPaint;
    }

    public void draw(Canvas canvas, RectF rect) {
        Path outline = new Path();
        addShape(outline, rect);
        canvas.save();
        canvas.clipPath(outline, Region.Op.DIFFERENCE);
        canvas.drawColor(config.getOverlayColor());
        canvas.restore();
        if (config.shouldDrawGrid()) {
            canvas.save();
            canvas.clipPath(outline);
            for (int i = 1; i < 3; i++) {
                float x = rect.left + rect.width() * i / 3, y = rect.top + rect.height() * i / 3;
                canvas.drawLine(x, rect.top, x, rect.bottom, gridPaint);
                canvas.drawLine(rect.left, y, rect.right, y, gridPaint);
            }
            canvas.restore();
        }
        canvas.drawPath(outline, borderPaint);
        float len = Math.min(rect.width(), rect.height()) / 8;
        for (float x : new float[]{rect.left, rect.right}) {
            for (float y : new float[]{rect.top, rect.bottom}) {
                canvas.drawLine(x, y, x + (x == rect.left ? len : -len), y, cornerPaint);
                canvas.drawLine(x, y, x, y + (y == rect.top ? len : -len), cornerPaint);
            }
        }
    }
}
