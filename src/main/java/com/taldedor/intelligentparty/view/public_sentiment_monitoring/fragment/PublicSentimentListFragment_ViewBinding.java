/*
 * Connects PublicSentimentListFragment's three bound fields to the views with ids rv_list,
 * srl_refreshLayout and tv_no_data under the given root, and nulls them in unbind. Because each
 * lookup is required, a layout missing any of these ids fails when the binding is built.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublicSentimentListFragment_ViewBinding implements Unbinder {
    private PublicSentimentListFragment target;

    public PublicSentimentListFragment_ViewBinding(PublicSentimentListFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        PublicSentimentListFragment target = this.target;
        // A second unbind throws, because the first one nulls target. The nulled fields are what
        // the fragment's null checks look for to ignore callbacks that arrive after the view is
        // gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
