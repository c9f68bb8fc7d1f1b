/*
 * Extends ViewPager so that, while scrolling is switched off through setScrollble, any touch move
 * whose x has grown since the last recorded point is swallowed before the pager sees it, and every
 * other event passes through.
 */
package com.taldedor.intelligentparty.view.onlineexam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ExamForbidLeftSlideViewPager extends ViewPager {
    private boolean scrollable = true;
    private float lastTouchX;

    public ExamForbidLeftSlideViewPager(Context context) {
        super(context);
    }

    public ExamForbidLeftSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.dispatchTouchEvent(ev);
        } else {
            switch (ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A positive delta means the finger moved right. Returning true drops the
                    // event, and lastTouchX is left unchanged, so the next move is still measured
                    // from the last accepted point.
                    if(ev.getX() - lastTouchX > 0){
                        return true;
                    }
                    lastTouchX = ev.getX();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置pager是否可滑动
     * @param canScroll true:可滑动，false:不可滑动
     */
    public void setScrollble(boolean canScroll){
        scrollable = canScroll;
    }
}
