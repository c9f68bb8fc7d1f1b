/*
 * Vertical index strip that draws "#" followed by A–Z evenly down its height. As a finger moves
 * over it, the y position maps to a letter; the listener is notified and the letter appears in an
 * optional overlay TextView. Lifting or cancelling the gesture clears the selection, hides the
 * overlay and removes the background tint. selectedIndex is used only to suppress repeat
 * notifications while the finger stays within one letter's slot.
 */
package com.taldedor.intelligentparty.ui.view.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {

    private OnTouchingLetterChangedListener listener;
    /**
     * Both drawing and touch mapping index into this order, with 27 entries.
     */
    public static String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"};

    /**
     * -1 means nothing is chosen. Resetting it on release lets the next press on the same letter
     * notify again.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private TextView textView;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // The first value is half a slot, and the spacing is then (height - half slot) / 27. For a
        // 540 px height that is 10, then 530/27 ≈ 19.63, so the "Z" baseline lands at 530.
        float temp = height * 1f / letters.length / 2;
        temp = (height * 1f - temp) / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.rgb(86, 86, 86));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            // A raw 23 px, not scaled by density.
            paint.setTextSize(23f);
            //根据width高度和paint绘制的宽度，计算一个合适的x坐标。
            float x = width / 2 - paint.measureText(letters[i]) / 2;
            float y = i * temp + temp;
            canvas.drawText(letters[i], x, y, paint);
            //恢复paint为初始状态。
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // The touch slots are equal height/27 bands. For a 540 px height, y = 100 gives 100/540 ×
        // 27 = 5, which is "E". The cast truncates toward zero, so a slightly negative y still
        // maps to 0.
        final int index = (int) (y / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Restores a transparent background when the gesture ends.
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                selectedIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // Gives the strip a tinted background while a finger is on it, including on
                // ACTION_DOWN.
                setBackgroundDrawable(new ColorDrawable(0x13161316));
                // The listener and overlay fire only when the finger crosses into a different
                // slot.
                if (oldChoose != index) {
                    // Drops touches that map above the first slot or at or below the view's
                    // height.
                    if (index >= 0 && index < letters.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letters[index]);
                        }
                        if (textView != null) {
                            textView.setText(letters[index]);
                            textView.setVisibility(VISIBLE);
                        }

                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true for every event keeps the whole gesture in this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

}
