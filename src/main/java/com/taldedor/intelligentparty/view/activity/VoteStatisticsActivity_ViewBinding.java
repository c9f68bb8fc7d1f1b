/*
 * Binds a VoteStatisticsActivity's title, texts, both lists, both charts and the voter-list
 * container from the inflated source view. It also routes clicks on the back view to close. The
 * constructor must run before initView touches these fields. unbind nulls them, detaches the
 * listener, and throws if called a second time.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class VoteStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private VoteStatisticsActivity target;

  /**
   * The only clickable view here, kept solely so unbind can remove its listener.
   */
  private View ivBackView;

  public VoteStatisticsActivity_ViewBinding(final VoteStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The chart fields fail fast here if the layout's view is not the expected MPAndroidChart
    // class.
    target.pcParticipation = Utils.findRequiredViewAsType(source, R.id.pc_participation, "field 'pcParticipation'", PieChart.class);
    target.bcResult = Utils.findRequiredViewAsType(source, R.id.bc_result, "field 'bcResult'", BarChart.class);
    target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    target.llPeopleLayout = Utils.findRequiredViewAsType(source, R.id.ll_people_layout, "field 'llPeopleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    VoteStatisticsActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the already-cleared
    // ivBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvDeadline = null;
    target.rvList = null;
    target.pcParticipation = null;
    target.bcResult = null;
    target.rvPeopleList = null;
    target.llPeopleLayout = null;

    // Detaching the listener keeps a late click from calling close on the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
