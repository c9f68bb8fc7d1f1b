/*
 * Connects CommitPublicSentimentFragment's three bound fields to the views with matching ids under
 * the given root, and clears them in unbind. Each lookup is required, so a layout without rv_list,
 * srl_refreshLayout or tv_no_data fails here instead of leaving a null field.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommitPublicSentimentFragment_ViewBinding implements Unbinder {
    private CommitPublicSentimentFragment target;

    public CommitPublicSentimentFragment_ViewBinding(CommitPublicSentimentFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        CommitPublicSentimentFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws. Clearing the fields makes
        // the fragment's null checks on srlRefreshLayout and tvNoData skip late callbacks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
