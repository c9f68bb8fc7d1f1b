/*
 * Binds DivideWorkReportReplyResultActivity's title, search icon, list, refresh layout and
 * empty-text views to its fields, and sends clicks on the search icon and back view to
 * onViewClicked. The constructor finds every view under the given source view and throws if one is
 * missing or has the wrong type. unbind clears the fields and detaches both listeners, and it may
 * run only once.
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

public class DivideWorkReportReplyResultActivity_ViewBinding implements Unbinder {
    private DivideWorkReportReplyResultActivity target;

    private View moreView;
    private View backView;

    public DivideWorkReportReplyResultActivity_ViewBinding(final DivideWorkReportReplyResultActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The iv_more view becomes the activity's ivMore field and also gets the click listener
        // that opens search.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // The back view is only clicked, never stored in the activity, so its reference lives here
        // for unbind.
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
        DivideWorkReportReplyResultActivity target = this.target;
        // Calling unbind again after the target has been cleared fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivMore = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;

        // Each listener is removed before its reference is dropped, since the listeners capture
        // the activity.
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
