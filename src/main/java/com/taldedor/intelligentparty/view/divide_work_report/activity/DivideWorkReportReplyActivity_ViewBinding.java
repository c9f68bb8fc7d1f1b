/*
 * Binds the views of DivideWorkReportReplyActivity's layout to the activity's fields and sends
 * clicks on the more, search and back views to its onViewClicked. The constructor looks up each
 * view by id under the given source view. ButterKnife's Utils lookups throw if a required view is
 * missing or has the wrong type, and the description string is used in that error. The three View
 * fields keep the clicked views so that unbind can detach their listeners later. unbind may run
 * only once after construction.
 */
package com.taldedor.intelligentparty.view.divide_work_report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DivideWorkReportReplyActivity_ViewBinding implements Unbinder {
    private DivideWorkReportReplyActivity target;

    private View moreView;
    private View searchView;
    private View backView;

    public DivideWorkReportReplyActivity_ViewBinding(final DivideWorkReportReplyActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The iv_more view fills the activity's ivAdd field and also gets a click listener, so it
        // is found once and reused for both.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_more, "field 'ivAdd'", ImageView.class);
        // Kept so unbind can remove this listener. The listener captures target and would
        // otherwise keep the activity reachable.
        moreView = view;
        // ButterKnife's debouncing listener drops a further click that arrives before the pending
        // one is handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_icon2, "field 'ivSearch'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // The back view has no field in the activity, only a click handler, so only the local
        // reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DivideWorkReportReplyActivity target = this.target;
        // A second unbind finds target already null and fails here instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to views of the old layout.
        target.tvTitle = null;
        target.ivAdd = null;
        target.ivSearch = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        moreView.setOnClickListener(null);
        moreView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
