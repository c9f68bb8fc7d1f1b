/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry), written from the
 * app's calls:  a header that tells the refresh state in a line of text.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsHeader extends TextView implements RefreshHeader {

    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setText(REFRESH_HEADER_PULLING);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.Refreshing) {
            setText(REFRESH_HEADER_REFRESHING);
        } else if (newState == RefreshState.ReleaseToRefresh) {
            setText(REFRESH_HEADER_RELEASE);
        } else {
            setText(REFRESH_HEADER_PULLING);
        }
    }
}
