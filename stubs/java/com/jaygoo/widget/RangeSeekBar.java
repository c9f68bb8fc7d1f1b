/*
 * Stand-in for jaygoo RangeSeekBar (com.jaygoo.widget, not served by any registry), written from the app's calls:
 * a bar with two thumbs picking a range [left, right] inside [min, max]. Dragging a thumb moves it and tells
 * OnRangeChangedListener; each thumb shows its value above it, written with the indicator's DecimalFormat.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0;
    private float max = 100;
    private float left = 0;
    private float right = 100;
    private DecimalFormat indicatorFormat = new DecimalFormat("0.##");
    private OnRangeChangedListener listener;
    private boolean draggingLeft;
    private boolean dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // XML attributes such as the library's colour, thumb and indicator settings are not read
        // here, so the paint colours, sizes and thumb radius used below are fixed, while the
        // library takes them from its rsb_ attributes.
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** The pattern the thumbs' values are written in, e.g. "0" for whole numbers. */
    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    /** The values the bar spans; the thumbs are kept inside. */
    public void setRange(float min, float max) {
        this.min = min;
        // A max below min is raised to min here, which gives a zero-width range, whereas the
        // library throws IllegalArgumentException when max is not greater than min.
        this.max = Math.max(min, max);
        left = clamp(left);
        right = clamp(right);
        invalidate();
    }

    /** Places the thumbs (kept inside the range, left not past right). */
    public void setValue(float leftValue, float rightValue) {
        left = clamp(Math.min(leftValue, rightValue));
        right = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float radius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - start;
        return max == min ? start : start + (value - min) / (max - min) * width;
    }

    private float valueOf(float x) {
        float start = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - start;
        return width <= 0 ? min : clamp(min + (x - start) / width * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (radius() * 2 + paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - radius();
        paint.setStrokeWidth(radius() / 3);
        paint.setColor(0xFFD7D7D7);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(0xFF4BD962);
        canvas.drawLine(xOf(left), y, xOf(right), y, paint);
        for (float value : new float[]{left, right}) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(xOf(value), y, radius(), paint);
            paint.setColor(0xFF4BD962);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(xOf(value), y, radius(), paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(indicatorFormat.format(value), xOf(value), y - radius() * 1.5f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - left) <= Math.abs(value - right) && !(left == right && value > right);
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveThumb(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    moveThumb(value);
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, draggingLeft);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (draggingLeft) {
            left = Math.min(value, right);
        } else {
            right = Math.max(value, left);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, true);
        }
    }
}
