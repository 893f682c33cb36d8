/*
 * Draws a preview of one aspect ratio: an outlined rectangle of that ratio, centred above a
 * "width:height" label. updateRatioRect works out the rectangle from the view's size and the ratio
 * and keeps it in ratioRect. onSizeChanged and setAspectRatio recompute it, and onDraw only paints
 * what is kept, so nothing shows until there is both a ratio and a non-zero size. setSelected
 * switches the outline between the accent colour and the unselected colour.
 */
package com.vallerel.minovan.cropimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.vallerel.minovan.R;

import com.steelkiwi.cropiwa.AspectRatio;
import common.util.StickerUtils;

import androidx.core.content.ContextCompat;

import java.util.Locale;

public class AspectRatioPreviewView extends View {

    // * Constants
    public final int selectedColor;
    public final int unselectedColor;
    public final int textColor;
    // * Drawing Tools
    public Paint strokePaint, textPaint;
    /**
     * Horizontal middle of the view, set in onSizeChanged and used to centre the label.
     */
    public float centerX;
    public boolean selected;
    // * Data
    public AspectRatio ratio;
    public Rect textBounds = new Rect();
    /**
     * Null until a ratio and a laid-out size are both known; onDraw draws nothing while it is
     * null.
     */
    public RectF ratioRect;

    public AspectRatioPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context ctx = getContext();
        selectedColor = ContextCompat.getColor(ctx, R.color.colorAccent);
        unselectedColor = ContextCompat.getColor(ctx, R.color.aspectRatioNotSelected);
        textColor = ContextCompat.getColor(ctx, R.color.aspectRatioText);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(unselectedColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(StickerUtils.dpToPx(getContext(), 2));

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm));
        textPaint.setColor(textColor);
    }

    private String getAspectRatioString() {
        if (ratio == null) {
            return "";
        }
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%d:%d", ratio.width, ratio.height);
    }

    /**
     * Needs a non-null ratio. A bottom strip 1.2 times the label height is kept free for the
     * label, and the rectangle is centred in the area above it; width and height below hold half
     * sizes.
     */
    public final void updateRatioRect() {
        // * Align rect in center of its space
        String ratioText = getAspectRatioString();
        textPaint.getTextBounds(ratioText, 0, ratioText.length(), textBounds);

        RectF canvasRect = new RectF(0, 0, getWidth(), getHeight() - (textBounds.height() * 1.2f));

        float width, height;
        // Wider ratios, and squares in a tall area, fill 80% of the width; all others fill 80% of
        // the height. Example: a 100x120 view with a label 10 high gives a 100x108 area, and 16:9
        // gives half-width 40 and half-height 40 / getRatio(), centred on (50, 54).
        if ((ratio.height < ratio.width) || (ratio.width == ratio.height && canvasRect.width() < canvasRect.height())) {
            width = (canvasRect.width() * 0.8f) * 0.5f;
            height = width / (ratio.getRatio());
        } else {
            height = (canvasRect.height() * 0.8f) * 0.5f;
            width = height * ratio.getRatio();
        }

        ratioRect = new RectF(canvasRect.centerX() - width,
                canvasRect.centerY() - height,
                canvasRect.centerX() + width,
                canvasRect.centerY() + height);
    }

    public AspectRatio getRatio() {
        return ratio;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (ratioRect != null) {
            // * Draw current ratio rectangle
            canvas.drawRect(ratioRect, strokePaint);

            // * Draw text
            String ratioText = getAspectRatioString();
            // Measured again here because the label is placed by its own width and height.
            textPaint.getTextBounds(ratioText, 0, ratioText.length(), textBounds);
            canvas.drawText(ratioText,
                    centerX - textBounds.width() * 0.5f,
                    getBottom() - textBounds.height() * 0.5f,
                    textPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w * 0.5f;
        if (ratio != null) {
            updateRatioRect();
        }
    }

    public void setAspectRatio(AspectRatio ratio) {
        this.ratio = ratio;
        // Before layout the size is zero, and onSizeChanged computes the rectangle once the view
        // is measured.
        if (getWidth() != 0 && getHeight() != 0) {
            updateRatioRect();
        }
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        // Only this class's own flag changes; super.setSelected is not called, so isSelected
        // reports this field.
        this.selected = selected;
        strokePaint.setColor(selected ? selectedColor : unselectedColor);
        invalidate();
    }

}
