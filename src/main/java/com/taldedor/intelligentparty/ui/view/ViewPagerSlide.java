/*
 * ViewPager whose swipe gesture stays off until setSlide(true) is called. Only touch interception
 * is gated.
 */
package com.taldedor.intelligentparty.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerSlide extends ViewPager {
    //true可以滑动 false 禁止滑动
    private boolean slideEnabled = false;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setSlide(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When sliding is disabled this returns false, so the pager never takes the gesture from
        // its children.
        return slideEnabled && super.onInterceptTouchEvent(ev); //false 不会调用 onTouchEvent：
    }
}
