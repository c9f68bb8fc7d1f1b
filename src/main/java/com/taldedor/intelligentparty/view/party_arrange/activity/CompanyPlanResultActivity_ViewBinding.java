/*
 * Connects CompanyPlanResultActivity to its inflated layout. The constructor looks up five views
 * by id, assigns them to the activity's fields, and attaches click listeners to the back button
 * and the person row, both forwarding to onViewClicked. unbind reverses all of this and may run
 * only once per binding.
 */
package com.taldedor.intelligentparty.view.party_arrange.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyPlanResultActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind, which nulls it and uses the null as its "already cleared" marker.
     */
    private CompanyPlanResultActivity target;
    /**
     * The clickable views are kept so unbind can detach their listeners later.
     */
    private View ivBackView;
    private View rlSelectPersonView;


    public CompanyPlanResultActivity_ViewBinding(CompanyPlanResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout mismatch fails here rather than later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_selete_person, "method 'onViewClicked'");
        rlSelectPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    public void unbind() {
        CompanyPlanResultActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
        target.tvPerson = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        rlSelectPersonView.setOnClickListener(null);
        rlSelectPersonView = null;
    }
}
