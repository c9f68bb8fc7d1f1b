/*
 * ButterKnife-generated binder for DuesDetailedActivity, created by ButterKnife.bind in initView.
 * The constructor assigns each of the nine @BindView fields from the inflated layout, and unbind
 * sets them back to null.
 */
package com.taldedor.intelligentparty.view.duesturnin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DuesDetailedActivity_ViewBinding implements Unbinder {
    private DuesDetailedActivity target;

    public DuesDetailedActivity_ViewBinding(DuesDetailedActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from the layout or its view is not of
        // the expected class. The layout must therefore contain all nine ids with matching widget
        // types.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNameParty = Utils.findRequiredViewAsType(source, R.id.tv_name_party, "field 'tvNameParty'", TextView.class);
        target.tvYearTime = Utils.findRequiredViewAsType(source, R.id.tv_year_time, "field 'tvYearTime'", TextView.class);
        target.tvStartMoney = Utils.findRequiredViewAsType(source, R.id.tv_start_money, "field 'tvStartMoney'", TextView.class);
        target.tvEndMoney = Utils.findRequiredViewAsType(source, R.id.tv_end_money, "field 'tvEndMoney'", TextView.class);
        target.tvYesTime = Utils.findRequiredViewAsType(source, R.id.tv_yes_time, "field 'tvYesTime'", TextView.class);
        target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
    }

    @Override
    public void unbind() {
        DuesDetailedActivity target = this.target;
        // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
        // nulling the fields again. The constructor sets no listeners, so unbind has none to
        // detach.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvNameParty = null;
        target.tvYearTime = null;
        target.tvStartMoney = null;
        target.tvEndMoney = null;
        target.tvYesTime = null;
        target.tvLeaderName = null;
    }
}
