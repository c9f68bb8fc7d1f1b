/*
 * Binds a DecisionImplementPublishFeedbackActivity's views and routes both the add icon and the
 * back button to its onViewClicked, and undoes that binding in unbind. The constructor looks up
 * each view by id. It throws with the quoted description if a view is missing or has the wrong
 * type. unbind clears the fields and removes both listeners.
 */
package com.taldedor.intelligentparty.view.decision.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DecisionImplementPublishFeedbackActivity_ViewBinding implements Unbinder {

    private DecisionImplementPublishFeedbackActivity target;

    /**
     * The iv_more view is also the ivAdd field; it is held here so unbind can detach its listener.
     */
    private View moreView;

    /**
     * Held only so unbind can detach the back button's listener.
     */
    private View backView;

    public DecisionImplementPublishFeedbackActivity_ViewBinding(final DecisionImplementPublishFeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivAdd' and method 'onViewClicked'");
        // The same view serves as the ivAdd field and as a click target, so it is found once and
        // then cast to ImageView.
        target.ivAdd = Utils.castView(view, R.id.iv_more, "field 'ivAdd'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons call the same onViewClicked with the clicked view, and the activity
                // tells them apart by id.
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
        DecisionImplementPublishFeedbackActivity target = this.target;
        // Throws on a second unbind, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivAdd = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;

        // Both click listeners are removed, not just the fields cleared, so neither view keeps a
        // reference to this binding.
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
