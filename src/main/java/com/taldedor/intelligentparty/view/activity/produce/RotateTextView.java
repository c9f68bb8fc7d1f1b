/*
 * Text view that rotates its whole canvas 45 degrees clockwise about the view's centre before the
 * normal text drawing, so the text appears tilted.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotateTextView extends AppCompatTextView {
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //设置旋转角度，α为角度，x,y为旋转的中心位置
        //此处以控件中心进行旋转
        canvas.rotate(45, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        // The text is tilted only because it is drawn after the rotate; drawing first would leave
        // it upright.
        super.onDraw(canvas);
    }
}
