/*
 * Binds ParticipateAppraiseDiscussionActivity's annotated fields to the views found by id under
 * source, and sends clicks on the search icon and back icon to onViewClicked. unbind clears those
 * fields and listeners and may be called only once.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParticipateAppraiseDiscussionActivity_ViewBinding implements Unbinder {
    private ParticipateAppraiseDiscussionActivity target;

    /**
     * Kept so unbind can detach the listeners. The back icon has no field on the activity.
     */
    private View icon2View;
    private View backView;

    public ParticipateAppraiseDiscussionActivity_ViewBinding(final ParticipateAppraiseDiscussionActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The search icon is both a field and a click source, so one lookup feeds both, and
        // castView checks its type.
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        icon2View = view;
        // The debouncing listener ignores a repeat click that arrives before the first is handled,
        // so a double tap opens the search screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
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
        ParticipateAppraiseDiscussionActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivIcon2 = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;

        // Detaching the listeners drops the references they hold to the activity.
        icon2View.setOnClickListener(null);
        icon2View = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
