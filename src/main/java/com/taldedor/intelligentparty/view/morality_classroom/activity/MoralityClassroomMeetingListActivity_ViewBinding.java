/*
 * Connects the list activity's annotated fields and its click handler to the inflated layout. The
 * constructor finds each required view by id, stores it in the target's field, and sends clicks on
 * tv_commit and iv_back to onViewClicked. unbind undoes all of this in one call and can run only
 * once.
 */
package com.taldedor.intelligentparty.view.morality_classroom.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoralityClassroomMeetingListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the guard against a second unbind.
     */
    private MoralityClassroomMeetingListActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View viewTvCommit;

    private View viewIvBack;

    public MoralityClassroomMeetingListActivity_ViewBinding(final MoralityClassroomMeetingListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup must succeed; the quoted description names the field that a failed lookup
        // reports.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // tv_commit is looked up once and then used both as the tvCommit field and as a click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back has no field; only its clicks are routed.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MoralityClassroomMeetingListActivity target = this.target;
        // A second call fails here, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
        target.tvCommit = null;
        // Removing the listeners ends the views' references to the activity held by the anonymous
        // listeners.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
