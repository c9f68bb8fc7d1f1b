/*
 * Assigns the result screen's four view fields from the given source view and sends back-button
 * clicks to onViewClicked. unbind clears the fields and detaches the listener.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegrityConstructionResultActivity_ViewBinding implements Unbinder {
    private IntegrityConstructionResultActivity target;

    private View viewIvBack;

    public IntegrityConstructionResultActivity_ViewBinding(final IntegrityConstructionResultActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the field when the id is
        // absent or the view has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // The debouncing listener ignores repeat clicks that come before the first has been
        // handled, so finish runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        IntegrityConstructionResultActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
