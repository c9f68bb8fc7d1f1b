/*
 * Points the meeting screen's fields at views found in the given source view and routes clicks on
 * the back and publish views to its onViewClicked, which tells them apart by id. unbind reverses
 * all of this.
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

public class IntegrityConstructionInitiateMeetingActivity_ViewBinding implements Unbinder {
    private IntegrityConstructionInitiateMeetingActivity target;

    private View viewIvBack;
    private View viewTvCommit;

    public IntegrityConstructionInitiateMeetingActivity_ViewBinding(final IntegrityConstructionInitiateMeetingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException naming the field if the id is missing from
        // the source or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread has run
        // the reset posted by the first click. A fast double tap therefore reaches onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        IntegrityConstructionInitiateMeetingActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
        target.tvCommit = null;

        // Detaching the listeners drops the references the views hold to the activity through the
        // anonymous listener classes.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
