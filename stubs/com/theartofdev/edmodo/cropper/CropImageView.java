// Stand-in for Android-Image-Cropper's (com.theartofdev.edmodo.cropper) CropImageView, which is not served.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted into the view with a rectangle over it. Dragging inside the rectangle moves
 * it, dragging near a corner resizes it; it always stays on the image. The rectangle is kept in
 * bitmap pixels and starts 10% in from each side.
 */
public class CropImageView extends View {
    private static final int MIN_SIZE = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private final RectF crop = new RectF();
    private final RectF shown = new RectF();
    private float scale = 1f;
    private int corner = -1;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap throws here, while the library's setImageBitmap accepts null and clears
        // the image.
        crop.set(bitmap.getWidth() * 0.1f, bitmap.getHeight() * 0.1f, bitmap.getWidth() * 0.9f, bitmap.getHeight() * 0.9f);
        requestLayout();
        invalidate();
    }

    public Rect getCropRect() {
        Rect rect = new Rect();
        crop.round(rect);
        return rect;
    }

    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        // With no bitmap set this throws, while the library's getCroppedImage returns null. The
        // pixels are copied straight from the bitmap, with none of the library's rotation, flip or
        // requested output size.
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    private void layoutImage() {
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        shown.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) return;
        layoutImage();
        canvas.drawBitmap(bitmap, null, shown, null);
        RectF r = new RectF(shown.left + crop.left * scale, shown.top + crop.top * scale,
                shown.left + crop.right * scale, shown.top + crop.bottom * scale);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(shown.left, shown.top, shown.right, r.top, paint);
        canvas.drawRect(shown.left, r.bottom, shown.right, shown.bottom, paint);
        canvas.drawRect(shown.left, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, shown.right, r.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        canvas.drawRect(r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0) return false;
        layoutImage();
        float x = (event.getX() - shown.left) / scale, y = (event.getY() - shown.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = 24 * getResources().getDisplayMetrics().density / scale;
                float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.left, crop.bottom}, {crop.right, crop.bottom}};
                corner = crop.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(corners[i][0] - x) < reach && Math.abs(corners[i][1] - y) < reach) corner = i;
                }
                lastX = x;
                lastY = y;
                return corner != -1;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                lastX = x;
                lastY = y;
                if (corner == 4) {
                    dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, dx));
                    dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, dy));
                    crop.offset(dx, dy);
                } else if (corner >= 0) {
                    if (corner == 0 || corner == 2) crop.left = Math.max(0, Math.min(crop.right - MIN_SIZE, crop.left + dx));
                    else crop.right = Math.min(bitmap.getWidth(), Math.max(crop.left + MIN_SIZE, crop.right + dx));
                    if (corner < 2) crop.top = Math.max(0, Math.min(crop.bottom - MIN_SIZE, crop.top + dy));
                    else crop.bottom = Math.min(bitmap.getHeight(), Math.max(crop.top + MIN_SIZE, crop.bottom + dy));
                }
                invalidate();
                return true;
            default:
                corner = -1;
                return true;
        }
    }
}
