/*
 * Connects the task list activity's annotated fields and its click handler to views in the
 * inflated layout. The constructor looks up each required view by id and casts it to the field's
 * type. It routes clicks on iv_more and iv_back to onViewClicked through debouncing listeners.
 * unbind undoes both steps and may run once only.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchConstructionManageSpecialManageDetailTaskActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings have been cleared.
     */
    private BranchConstructionManageSpecialManageDetailTaskActivity target;
    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View ivBackView;
    private View ivMoreView;

    public BranchConstructionManageSpecialManageDetailTaskActivity_ViewBinding(final BranchConstructionManageSpecialManageDetailTaskActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // iv_more is both a field and a click source, so it is looked up once, then cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_more, "field 'ivAdd'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BranchConstructionManageSpecialManageDetailTaskActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivAdd = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;

        // Removing the listeners drops the anonymous classes that still refer to the activity.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
