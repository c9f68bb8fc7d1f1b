/*
 * Overlay that outlines a fixed red rectangle and draws a white double ring at the last touch
 * point, notifying an optional callback on each touch. The constructor reads the default display's
 * pixel size before initDrawing, because the rectangle, the ring's starting centre and its radius
 * are all derived from those screen dimensions, not from the view's own size.
 */
package com.taldedor.intelligentparty.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class RectOnCamera extends View {
    private Paint paint;
    private RectF focusRect;
    //屏幕宽高
    private int screenHeight;
    private int screenWidth;
    private Point focusPoint;
    private int radius;
    private AutoFocusCallback autoFocusCallback;

    public RectOnCamera(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScreenSize(context);
        initDrawing(context);
    }

    public RectOnCamera(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectOnCamera(Context context) {
        this(context, null);
    }

    private void initScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(d);
        screenWidth = d.widthPixels;
        screenHeight = d.heightPixels;
    }

    private void initDrawing(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        // Insets 15% horizontally and 25% vertically: on a 1080 x 1920 display the rectangle is
        // 162, 480, 918, 1440, the ring starts at 540, 960 and its radius is 108.
        int left = (int) (screenWidth * 0.15);
        int top = (int) (screenHeight * 0.25);
        int right = screenWidth - left;
        int bottom = screenHeight - top;
        focusRect = new RectF(left, top, right, bottom);
        focusPoint = new Point(screenWidth / 2, screenHeight / 2);
        radius = (int) (screenWidth * 0.1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.RED);
        canvas.drawRect(focusRect, paint);

        paint.setColor(Color.WHITE);
        Log.i("CameraSurfaceView", "onDraw");
        canvas.drawCircle(focusPoint.x, focusPoint.y, radius, paint);
        // The inner ring is 20 px smaller than the outer one, 88 px with the radius above.
        canvas.drawCircle(focusPoint.x, focusPoint.y, radius - 20, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Touch coordinates are relative to this view while the rectangle uses screen
                // coordinates, so the two line up only when the view covers the whole display; the
                // callback fires on every down, move and up.
                int x = (int) event.getX();
                int y = (int) event.getY();

                focusPoint = new Point(x, y);
                invalidate();
                if (autoFocusCallback != null) {
                    autoFocusCallback.onAutoFocus();
                }
                break;
        }
        // Consumes all events so that move and up keep arriving after the down.
        return true;
    }

    public void setIAutoFocus(AutoFocusCallback autoFocus) {
        autoFocusCallback = autoFocus;
    }

    public interface AutoFocusCallback {
        void onAutoFocus();
    }

}
