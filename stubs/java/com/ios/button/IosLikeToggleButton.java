/*
 * Stand-in for IosLikeToggleButton (com.ios.button, a source module with no published artifact), written from the
 * app's calls: an on/off switch drawn as a rounded track with a round knob. A click flips it and tells the
 * OnCheckedChangeListener. Layout attributes (app namespace): on_color, off_color, toggle (starts on).
 */
package com.ios.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IosLikeToggleButton extends View implements View.OnClickListener {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnCheckedChangeListener {
        void onCheckedChanged(IosLikeToggleButton button, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private int onColor = 0xFF4EBB7F;
    private int offColor = 0xFFDADBDA;
    private boolean checked;
    private OnCheckedChangeListener listener;

    public IosLikeToggleButton(Context context) {
        this(context, null);
    }

    public IosLikeToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IosLikeToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            onColor = colorAttr(context, attrs, "on_color", onColor);
            offColor = colorAttr(context, attrs, "off_color", offColor);
            checked = attrs.getAttributeBooleanValue(APP_NS, "toggle", false);
        }
        setOnClickListener(this);
    }

    private static int colorAttr(Context context, AttributeSet attrs, String name, int fallback) {
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return context.getResources().getColor(resId, context.getTheme());
        }
        return attrs.getAttributeIntValue(APP_NS, name, fallback);
    }

    @Override
    public void onClick(View v) {
        if (isEnabled()) {
            setChecked(!checked);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    /** Sets the state; the listener hears of it when it changes. */
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = height / 2;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(checked ? onColor : offColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        float knobX = checked ? track.right - radius : track.left + radius;
        paint.setColor(isEnabled() ? Color.WHITE : 0xFFF0F0F0);
        canvas.drawCircle(knobX, track.centerY(), radius - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
