/*
 * The outline is recorded in view coordinates as touch events arrive and drawn as a red stroke
 * over the bitmap, which is placed with the matrix from getImageMatrix. getCroppedBitmap inverts
 * that same matrix to bring the outline into bitmap pixels, clips its bounds to the bitmap, and
 * masks the bitmap with the filled outline. Both drawing and cropping need a bitmap set first.
 */
package com.vallerel.minovan.cropimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.crop.contract.CropContract;

/**
 * Shows a bitmap fitted to the view and lets the finger draw one outline over it; cropping keeps the
 * part inside the outline (closed back to its start) and leaves the rest transparent.
 */
public class FreeHandCropView extends View {

    public CropContract.Callbacks callbacks;
    public Bitmap bitmap;
    /**
     * Held in view coordinates, not bitmap pixels; restarted on every press and reset whenever a
     * new bitmap is set.
     */
    public Path path = new Path();
    public Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FreeHandCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(6);
        pathPaint.setColor(Color.RED);
    }

    public void setCallbacks(CropContract.Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        path.reset();
        invalidate();
    }

    /** Maps the bitmap into the view, centred and as large as fits. */
    public Matrix getImageMatrix() {
        Matrix matrix = new Matrix();
        // Example: a 1000x500 bitmap in a 500x500 view scales by 0.5 and is centred between y 125
        // and 375.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, getImageMatrix(), null);
            canvas.drawPath(path, pathPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            path.reset();
            path.moveTo(event.getX(), event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            path.lineTo(event.getX(), event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            path.close();
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps receiving the moves and the release
        // that follow the press.
        return true;
    }

    /** The part of the bitmap inside the outline, cut to the outline's bounds; null without an outline. */
    public Bitmap getCroppedBitmap() {
        Path outline = new Path();
        Matrix inverse = new Matrix();
        // Inverting maps view points back to bitmap pixels: with a 1000x500 bitmap in a 500x500
        // view, a touch at (250, 250) becomes (250 / 0.5, (250 - 125) / 0.5) = (500, 250).
        getImageMatrix().invert(inverse);
        path.transform(inverse, outline);
        RectF bounds = new RectF();
        outline.computeBounds(bounds, true);
        Rect area = new Rect();
        bounds.roundOut(area);
        // Bounds are rounded outward to whole pixels and clipped to the bitmap; an empty outline,
        // such as a tap without movement, or one lying wholly outside the image gives null.
        if (bounds.isEmpty() || !area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifts drawing so bitmap pixel (area.left, area.top) lands at the result's origin.
        canvas.translate(-area.left, -area.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(outline, paint);
        // The filled outline is drawn opaque first; SRC_IN then keeps bitmap pixels only where
        // that fill has alpha, so everything outside it stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
