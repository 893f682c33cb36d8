// Stand-in for CropIwa's com.steelkiwi.cropiwa.CropIwaView (library not served): shows an image under
// a crop overlay, lets the image be dragged/pinched and, with dynamic crop, the crop area's corners be
// dragged, and saves the region.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.steelkiwi.cropiwa.config.ConfigChangeListener;
import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropIwaView extends FrameLayout implements ConfigChangeListener {

    public interface CropSaveCompleteListener {
        void onCroppedRegionSaved(Uri bitmapUri);
    }

    public interface ErrorListener {
        void onError(Throwable e);
    }

    private final CropIwaOverlayConfig overlayConfig = new CropIwaOverlayConfig();
    private final CropIwaImageViewConfig imageConfig = new CropIwaImageViewConfig();
    public Bitmap bitmap;
    public RectF cropRect = new RectF();
    public float translateX, translateY;
    private int dragCorner = -1;
    private float lastX, lastY;
    private final ScaleGestureDetector scaleDetector;
    private CropSaveCompleteListener cropSaveCompleteListener;
    private ErrorListener errorListener;

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        overlayConfig.addConfigChangeListener(this);
        imageConfig.addConfigChangeListener(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!imageConfig.isImageScaleEnabled() || bitmap == null) return false;
                // zoom = cover * (1 + 3 * scale), so the pinch factor is turned back into a scale.
                imageConfig.setScale(Math.max(0.01f, Math.min(1f, ((1 + 3 * imageConfig.getScale()) * detector.getScaleFactor() - 1) / 3)));
                imageConfig.apply();
                return true;
            }
        });
    }

    public CropIwaOverlayConfig configureOverlay() {
        return overlayConfig;
    }

    public CropIwaImageViewConfig configureImage() {
        return imageConfig;
    }

    public void setImageUri(Uri uri) {
        // Decodes the full-size picture on the calling thread here; CropIwa loads the uri in the
        // background, scaled to the view.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ex) {
            if (errorListener != null) errorListener.onError(ex);
        }
        translateX = translateY = 0;
        invalidate();
    }

    public void setCropSaveCompleteListener(CropSaveCompleteListener listener) {
        cropSaveCompleteListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    /** Either config changed: a fixed-ratio crop area follows the ratio, then everything is redrawn. */
    @Override
    public void onConfigChanged() {
        if (!overlayConfig.isDynamicCrop()) resetCropRect();
        invalidate();
    }

    private void resetCropRect() {
        float w = getWidth() * 0.8f, h = getHeight() * 0.8f, ratio = overlayConfig.getAspectRatio().getRatio();
        if (w / h > ratio) w = h * ratio;
        else h = w / ratio;
        cropRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    public Matrix getImageMatrix() {
        Matrix matrix = new Matrix();
        // The picture always covers the crop area: its smallest zoom fills the area, and a drag stops
        // where the picture's edge meets the area's edge.
        float cover = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        float zoom = cover * (1 + 3 * imageConfig.getScale()), w = bitmap.getWidth() * zoom, h = bitmap.getHeight() * zoom;
        translateX = Math.max(cropRect.right - (getWidth() + w) / 2, Math.min(cropRect.left - (getWidth() - w) / 2, translateX));
        translateY = Math.max(cropRect.bottom - (getHeight() + h) / 2, Math.min(cropRect.top - (getHeight() - h) / 2, translateY));
        matrix.setScale(zoom, zoom);
        matrix.postTranslate((getWidth() - w) / 2 + translateX, (getHeight() - h) / 2 + translateY);
        return matrix;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) resetCropRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) canvas.drawBitmap(bitmap, getImageMatrix(), null);
        overlayConfig.getCropShape().draw(canvas, cropRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragCorner = -1;
            float touch = 24 * getResources().getDisplayMetrics().density;
            for (int i = 0; i < 4 && overlayConfig.isDynamicCrop(); i++) {
                float cx = i % 2 == 0 ? cropRect.left : cropRect.right, cy = i < 2 ? cropRect.top : cropRect.bottom;
                if (Math.abs(x - cx) < touch && Math.abs(y - cy) < touch) dragCorner = i;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            if (dragCorner >= 0) {
                if (dragCorner % 2 == 0) cropRect.left = x; else cropRect.right = x;
                if (dragCorner < 2) cropRect.top = y; else cropRect.bottom = y;
                cropRect.sort();
            } else if (imageConfig.isImageTranslationEnabled()) {
                translateX += x - lastX;
                translateY += y - lastY;
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Saves the image under the crop area, cut to the shape, to the config's uri in its format and quality. */
    public void crop(CropIwaSaveConfig config) {
        // The whole crop and save run on the calling thread before this returns, while CropIwa
        // crops in a background task and reports through its listeners afterwards.
        try {
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            RectF region = new RectF(cropRect);
            inverse.mapRect(region);
            Bitmap out = Bitmap.createBitmap(Math.round(region.width()), Math.round(region.height()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            Path mask = new Path();
            overlayConfig.getCropShape().addShape(mask, new RectF(0, 0, out.getWidth(), out.getHeight()));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawPath(mask, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, -region.left, -region.top, paint);
            Uri dst = config.getDstUri();
            try (OutputStream os = "file".equals(dst.getScheme()) ? new FileOutputStream(dst.getPath())
                    : getContext().getContentResolver().openOutputStream(dst)) {
                out.compress(config.getCompressFormat(), config.getQuality(), os);
            }
            if (cropSaveCompleteListener != null) cropSaveCompleteListener.onCroppedRegionSaved(dst);
        } catch (Exception ex) {
            if (errorListener != null) errorListener.onError(ex);
        }
    }
}
