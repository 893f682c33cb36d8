// Stand-in for CropIwa's shape.CropIwaShape (library not served): draws the crop area's overlay, border,
// grid (paint d) and corners, and gives its outline for the crop mask.
package com.steelkiwi.cropiwa.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.steelkiwi.cropiwa.config.ConfigChangeListener;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;

public abstract class CropIwaShape implements ConfigChangeListener {

    public CropIwaOverlayConfig config;
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Grid paint. */
    public Paint d = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropIwaShape(CropIwaOverlayConfig config) {
        this.config = config;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(9);
        d.setStyle(Paint.Style.STROKE);
        d.setStrokeWidth(2);
        f();
        config.o.add(this);
    }

    /** Adds this shape's outline, fitted to rect, to path. */
    public abstract void addShape(Path path, RectF rect);

    @Override
    public void f() {
        borderPaint.setColor(config.b);
        cornerPaint.setColor(config.c);
        d.setColor(config.d);
    }

    public void draw(Canvas canvas, RectF rect) {
        Path outline = new Path();
        addShape(outline, rect);
        canvas.save();
        canvas.clipPath(outline, Region.Op.DIFFERENCE);
        canvas.drawColor(config.a);
        canvas.restore();
        if (config.m) {
            canvas.save();
            canvas.clipPath(outline);
            for (int i = 1; i < 3; i++) {
                float x = rect.left + rect.width() * i / 3, y = rect.top + rect.height() * i / 3;
                canvas.drawLine(x, rect.top, x, rect.bottom, d);
                canvas.drawLine(rect.left, y, rect.right, y, d);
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
