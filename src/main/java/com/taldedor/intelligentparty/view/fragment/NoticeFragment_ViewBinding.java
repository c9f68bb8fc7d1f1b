/*
 * Binds NoticeFragment's pull-to-refresh list and empty-state layout from the inflated view and
 * clears both on unbind.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.h.widget.pulltorefresh.PullToRefreshListView;

public class NoticeFragment_ViewBinding implements Unbinder {
    private NoticeFragment target;

    /**
     * 通知FragmentViewBinding
     * @param target 目标
     * @param source 源
     */
    public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field when the id is missing or
        // holds a different view class.
        target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mPullToRefreshListView'", PullToRefreshListView.class);
        target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NoticeFragment target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPullToRefreshListView = null;
        target.linear_empty = null;
    }
}
