/*
 * Binds PeopleStudyDetailActivity's eleven view fields by id under the given root and sends taps
 * on the back image to onViewClicked(). unbind clears every field and the back listener so the
 * binding no longer holds the views, and it may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeopleStudyDetailActivity_ViewBinding implements Unbinder {
  private PeopleStudyDetailActivity target;

  private View backView;

  public PeopleStudyDetailActivity_ViewBinding(final PeopleStudyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is missing or the view has another type, naming the field in
    // the message. A layout without tv_no_data, for example, fails here rather than later.
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvTotalRank = Utils.findRequiredViewAsType(source, R.id.tv_total_rank, "field 'tvTotalRank'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The chart and the refresh layout are looked up as their library classes, so the layout must
    // declare those types or subclasses of them.
    target.bcColumnScore = Utils.findRequiredViewAsType(source, R.id.bc_column_score, "field 'bcColumnScore'", BarChart.class);
    target.llColumnScore = Utils.findRequiredViewAsType(source, R.id.ll_column_score, "field 'llColumnScore'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // The quoted method name only serves the error raised when iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Debounced so quick repeated taps on back do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PeopleStudyDetailActivity target = this.target;
    // Calling unbind twice throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeopleName = null;
    target.tvTotalRank = null;
    target.tvRank = null;
    target.tvDeptName = null;
    target.tvScore = null;
    target.bcColumnScore = null;
    target.llColumnScore = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
    target.llLayout = null;

    // The listener is removed before backView is dropped, because the listener still refers to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
