/*
 * Connects PublicSentimentMonitoringTaskManageFragment's three bound fields to the views with ids
 * rv_list, srl_refreshLayout and tv_no_data under the given root view, and clears them in unbind.
 * Each lookup is required, so a layout missing one of these ids fails at construction instead of
 * leaving a null field for the fragment to read later.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 舆情监控 --- 任务管理
 */
public class PublicSentimentMonitoringTaskManageFragment_ViewBinding implements Unbinder {
    private PublicSentimentMonitoringTaskManageFragment target;

    public PublicSentimentMonitoringTaskManageFragment_ViewBinding(PublicSentimentMonitoringTaskManageFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        PublicSentimentMonitoringTaskManageFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws. Nulling the fields lets
        // the fragment's null checks on srlRefreshLayout and tvNoData ignore events and responses
        // that come in after the view is gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
