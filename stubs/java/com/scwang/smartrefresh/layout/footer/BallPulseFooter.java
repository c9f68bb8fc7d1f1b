/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry), written from the
 * app's calls:  a footer that shows Android's progress spinner while more is loading.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class BallPulseFooter extends ProgressBar implements RefreshFooter {

    private boolean noMoreData;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        setVisibility(newState == RefreshState.None || noMoreData ? INVISIBLE : VISIBLE);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return true;
    }
}
