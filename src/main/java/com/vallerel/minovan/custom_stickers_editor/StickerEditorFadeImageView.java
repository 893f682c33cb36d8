/*
 * Each enabled edge is faded by drawing a gradient rectangle with a DST_OUT paint over the image
 * inside an offscreen layer, which is then merged back. The setters only change state and request
 * a redraw. No fade is drawn until edgeLength is positive and the view has a size.
 */
package com.vallerel.minovan.custom_stickers_editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose image fades to transparent over edgeLength pixels at each enabled edge.
 */
public class StickerEditorFadeImageView extends ImageView {
    private final Paint fadePaint = new Paint();
    private boolean fadeTop, fadeBottom, fadeLeft, fadeRight;
    private int edgeLength;

    public StickerEditorFadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void setFadeTop(boolean fadeTop) {
        this.fadeTop = fadeTop;
        invalidate();
    }

    public void setFadeBottom(boolean fadeBottom) {
        this.fadeBottom = fadeBottom;
        invalidate();
    }

    public void setFadeLeft(boolean fadeLeft) {
        this.fadeLeft = fadeLeft;
        invalidate();
    }

    public void setFadeRight(boolean fadeRight) {
        this.fadeRight = fadeRight;
        invalidate();
    }

    public void setEdgeLength(int edgeLength) {
        this.edgeLength = edgeLength;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (edgeLength <= 0 || w == 0 || h == 0) {
            super.onDraw(canvas);
            return;
        }
        // The offscreen layer makes DST_OUT erase only the image just drawn, not whatever lies
        // behind the view in the window.
        int layer = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        // Each gradient is opaque at the edge and clear edgeLength pixels in; DST_OUT erases the
        // image by that alpha.
        if (fadeTop) fade(canvas, 0, 0, 0, edgeLength, 0, 0, w, edgeLength);
        // Example: h = 100 and edgeLength = 20 fill y 80 to 100, opaque at y 100 and clear at y
        // 80, so a row near y 90 keeps about half its alpha. Where two enabled edges meet, the
        // corner is erased twice.
        if (fadeBottom) fade(canvas, 0, h, 0, h - edgeLength, 0, h - edgeLength, w, h);
        if (fadeLeft) fade(canvas, 0, 0, edgeLength, 0, 0, 0, edgeLength, h);
        if (fadeRight) fade(canvas, w, 0, w - edgeLength, 0, w - edgeLength, 0, w, h);
        canvas.restoreToCount(layer);
    }

    private void fade(Canvas canvas, float x0, float y0, float x1, float y1, float l, float t, float r, float b) {
        // One paint is reused, and each call swaps in a new shader for its edge.
        fadePaint.setShader(new LinearGradient(x0, y0, x1, y1, 0xFF000000, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawRect(l, t, r, b, fadePaint);
    }
}
