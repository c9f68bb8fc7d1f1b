/*
 * Stand-in for DashView (com.fang.dashview, not served by any registry), written from the app's use of it as a
 * view in layouts: draws a dashed line along its longer side. Layout attributes (app namespace): dashWidth (gap
 * between dashes), lineWidth (length of a dash), lineColor.
 */
package com.fang.dashview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class DashView extends View {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dashGap;
    private float dashLength;

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dashGap = dimension(attrs, "dashWidth", 4 * density);
        dashLength = dimension(attrs, "lineWidth", 4 * density);
        int color = 0xFFCCCCCC;
        if (attrs != null) {
            int resId = attrs.getAttributeResourceValue(APP_NS, "lineColor", 0);
            color = resId != 0 ? context.getResources().getColor(resId, context.getTheme())
                    : attrs.getAttributeIntValue(APP_NS, "lineColor", color);
        }
        paint.setColor(color);
    }

    private float dimension(AttributeSet attrs, String name, float fallback) {
        if (attrs == null) {
            return fallback;
        }
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return getResources().getDimension(resId);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        if (value == null) {
            return fallback;
        }
        try {
            float number = Float.parseFloat(value.replaceAll("[a-z]+$", ""));
            int unit = value.endsWith("dip") || value.endsWith("dp") ? TypedValue.COMPLEX_UNIT_DIP
                    : value.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX;
            return TypedValue.applyDimension(unit, number, getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean horizontal = getWidth() >= getHeight();
        float length = horizontal ? getWidth() : getHeight();
        float thickness = horizontal ? getHeight() : getWidth();
        for (float at = 0; at < length; at += dashLength + dashGap) {
            float end = Math.min(length, at + dashLength);
            if (horizontal) {
                canvas.drawRect(at, 0, end, thickness, paint);
            } else {
                canvas.drawRect(0, at, thickness, end, paint);
            }
        }
    }
}
