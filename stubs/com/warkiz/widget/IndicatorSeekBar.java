// Stand-in for IndicatorSeekBar (com.warkiz.widget), which is not served: a plain 0..100 seek bar.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar from 0 to 100. A drag moves the thumb and reports onSeeking with fromUser true;
 * touch down and up report start and stop of tracking.
 */
public class IndicatorSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekChangeListener listener;
    private int progress;

    /**
     * Only View reads attrs here, so no isb_ attribute such as isb_min, isb_max or isb_progress
     * takes effect, unlike the library. The range therefore stays 0 to 100.
     */
    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                seek(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seek(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void seek(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int value = width <= 0 ? 0 : Math.round(Math.max(0, Math.min(1, (x - getPaddingLeft()) / width)) * 100);
        if (value == progress) return;
        progress = value;
        invalidate();
        if (listener != null) {
            SeekParams params = new SeekParams();
            params.progress = value;
            params.fromUser = true;
            listener.onSeeking(params);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float thumb = left + (right - left) * progress / 100f;
        paint.setStrokeWidth(y / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, y, thumb, y, paint);
        canvas.drawCircle(thumb, y, y / 2, paint);
    }
}
