/*
 * Binds a DecisionImplementFeedbackActivity's view fields and its back-button click from an
 * inflated view tree, and undoes that binding in unbind. The constructor looks up each view by id
 * with Butter Knife's Utils. Each lookup throws with the given description if the view is missing
 * or has the wrong type. unbind clears the fields and the listener.
 */
package com.taldedor.intelligentparty.view.decision.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DecisionImplementFeedbackActivity_ViewBinding implements Unbinder {
    private DecisionImplementFeedbackActivity target;

    /**
     * Holds the back view so unbind can detach its click listener; the activity itself keeps no
     * field for it.
     */
    private View backView;

    public DecisionImplementFeedbackActivity_ViewBinding(final DecisionImplementFeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops a click that comes right after another, so a double tap on
        // back calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DecisionImplementFeedbackActivity target = this.target;
        // A second unbind finds target already null and throws, so this binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
