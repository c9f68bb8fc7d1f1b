/*
 * Finds MeetingManageFeedbackActivity's title, list, refresh layout and no-data label in the given
 * source view and stores them in the activity's fields, then sends back-button clicks to the
 * activity's onViewClicked through a debouncing click listener. unbind undoes this by nulling
 * those fields and removing the listener. It works once per binding: a second call throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.meeting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetingManageFeedbackActivity_ViewBinding implements Unbinder {
    private MeetingManageFeedbackActivity target;

    /**
     * Kept only so unbind can remove the click listener, since the activity has no field for the
     * back view.
     */
    private View viewIvBack;

    public MeetingManageFeedbackActivity_ViewBinding(MeetingManageFeedbackActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        View view;
        // findRequiredView throws if iv_back is missing from the layout, and the description
        // string names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.viewIvBack = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MeetingManageFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled makes any later unbind call fail the null
        // check above instead of running twice.
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
        
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
