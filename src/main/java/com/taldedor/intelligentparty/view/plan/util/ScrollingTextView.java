/*
 * A TextView that always reports itself as focused and passes focus gains, but never losses, to
 * its superclass. TextView's marquee scrolling depends on focus, so text set to scroll keeps
 * moving even when another view or window has focus.
 */
package com.taldedor.intelligentparty.view.plan.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 一个支持并实现文本滚动效果的自定义TextView.
 */

public class ScrollingTextView extends AppCompatTextView {

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        // Always true, so focus-dependent drawing such as marquee stays active whatever the real
        // focus state is.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only focus gains are passed on. Losses are dropped, so the superclass never reacts to
        // losing focus.
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        // Window focus follows the same rule: losing window focus is not passed on.
        if (focused)
            super.onWindowFocusChanged(focused);
    }

}
