/*
 * Connects BranchStudyDetailActivity to its layout. The constructor looks up each annotated view
 * under source by id and assigns it to the activity's field, and it routes clicks on the two back
 * views to onViewClicked. unbind undoes all of this.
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

public class BranchStudyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second call to unbind finds it null and throws.
   */
  private BranchStudyDetailActivity target;

  /**
   * The back views are held here only so unbind can detach their click listeners.
   */
  private View ivBackView;

  private View llBackView;

  public BranchStudyDetailActivity_ViewBinding(final BranchStudyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is absent from the
    // layout or the view has a different type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'rootLayout'", LinearLayout.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvPartyMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_party_member_num, "field 'tvPartyMemberNum'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.bcColumnScore = Utils.findRequiredViewAsType(source, R.id.bc_column_score, "field 'bcColumnScore'", BarChart.class);
    target.llColumnScore = Utils.findRequiredViewAsType(source, R.id.ll_column_score, "field 'llColumnScore'", LinearLayout.class);
    target.bcPeopleScore = Utils.findRequiredViewAsType(source, R.id.bc_people_score, "field 'bcPeopleScore'", BarChart.class);
    target.llPeopleScore = Utils.findRequiredViewAsType(source, R.id.ll_people_score, "field 'llPeopleScore'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap cannot
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BranchStudyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbind; any use of them
    // afterwards throws NullPointerException.
    target.rootLayout = null;
    target.tvDeptName = null;
    target.tvRank = null;
    target.tvPartyMemberNum = null;
    target.tvScore = null;
    target.bcColumnScore = null;
    target.llColumnScore = null;
    target.bcPeopleScore = null;
    target.llPeopleScore = null;
    target.rvList = null;
    target.tvNoData = null;

    // Listeners are detached so the views no longer point back at this binding or the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
