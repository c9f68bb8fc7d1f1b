package com.taldedor.intelligentparty.view.notice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitHandleNoticeActivity_ViewBinding implements Unbinder {
    private WaitHandleNoticeActivity target;

    private View commitView;
    private View backView;
    private View allNoticeView;

    public WaitHandleNoticeActivity_ViewBinding(final WaitHandleNoticeActivity target, View source) {
        this.target = target;

        target.rvWaitHandle = Utils.findRequiredViewAsType(source, R.id.rv_wait_handle, "field 'rvWaitHandle'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        commitView = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(commitView, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data,"field 'tvNoData'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        allNoticeView = Utils.findRequiredView(source, R.id.tv_all_notice, "method 'onViewClicked'");
        allNoticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        WaitHandleNoticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWaitHandle = null;
        target.tvTitle = null;
        target.tvCommit = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;


        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
        allNoticeView.setOnClickListener(null);
        allNoticeView = null;
    }
}
