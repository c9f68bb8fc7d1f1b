/*
 * Binds ResourceStudyDetailActivity's six view fields from the inflated source by id and type. It
 * wires the back button to the no-argument onViewClicked through a debouncing listener. Only the
 * back view is kept here, so unbind can detach its listener after nulling the activity's fields.
 * unbind may run only once.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;

public class ResourceStudyDetailActivity_ViewBinding implements Unbinder {
  private ResourceStudyDetailActivity target;

  private View backView;

  public ResourceStudyDetailActivity_ViewBinding(final ResourceStudyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
    target.tvPartyMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_party_member_num, "field 'tvPartyMemberNum'", TextView.class);
    target.bcColumnScore = Utils.findRequiredViewAsType(source, R.id.bc_column_score, "field 'bcColumnScore'", BarChart.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // The back view has no field in the activity. Its listener ignores the clicked view, because
    // onViewClicked takes no argument.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResourceStudyDetailActivity target = this.target;
    // A repeat unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColumnName = null;
    target.tvPartyMemberNum = null;
    target.bcColumnScore = null;
    target.rvList = null;
    target.tvNoData = null;
    target.llLayout = null;

    // Removing the listener drops the anonymous class that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
