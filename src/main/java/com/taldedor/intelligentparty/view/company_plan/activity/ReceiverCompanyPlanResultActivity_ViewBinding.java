/*
 * Attaches ReceiverCompanyPlanResultActivity's view fields to the views found by id under source.
 * The more and back icons are hooked to onViewClicked through debounced listeners, and that method
 * tells the two apart by id. unbind may run once: it sets each bound field to null and removes
 * both listeners, so the views stop referring to the activity.
 */
package com.taldedor.intelligentparty.view.company_plan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiverCompanyPlanResultActivity_ViewBinding implements Unbinder {
    private ReceiverCompanyPlanResultActivity target;

    /**
     * Held so unbind can remove the listeners. The back icon has no field on the activity, so
     * backView is its only reference here.
     */
    private View moreView;
    private View backView;

    public ReceiverCompanyPlanResultActivity_ViewBinding(final ReceiverCompanyPlanResultActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rlSeletePerson = Utils.findRequiredViewAsType(source, R.id.rl_selete_person, "field 'rlSeletePerson'", RelativeLayout.class);
        // The more icon is both a field and a click target. It is looked up once and then cast to
        // ImageView, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap opens the reply screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        ReceiverCompanyPlanResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first means a repeated unbind throws at the check above, before
        // it reaches the listener views that were already nulled.
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
        target.rlSeletePerson = null;
        target.ivMore = null;

        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
