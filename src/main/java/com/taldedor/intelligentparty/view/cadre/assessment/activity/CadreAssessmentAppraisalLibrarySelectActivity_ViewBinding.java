/*
 * Connects the question-picker activity's annotated fields to its layout and routes clicks on the
 * confirm, add-question and back views to onViewClicked. The constructor looks up each required
 * view and assigns it. The clickable views are also kept here so that unbind can detach their
 * listeners after it nulls the activity's fields.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CadreAssessmentAppraisalLibrarySelectActivity_ViewBinding implements Unbinder {
  private CadreAssessmentAppraisalLibrarySelectActivity target;

  private View tvCommitView;

  private View tvAddAppraisalView;

  /**
   * The back view has no field in the activity; this reference exists only so unbind can clear its
   * listener.
   */
  private View ivBackView;

  public CadreAssessmentAppraisalLibrarySelectActivity_ViewBinding(
      final CadreAssessmentAppraisalLibrarySelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or of another type, so
    // layout mismatches fail when the activity binds.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener drops clicks that arrive before the main thread has moved past the
    // current one, so a double tap on confirm submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_appraisal, "field 'tvAddAppraisal' and method 'onViewClicked'");
    target.tvAddAppraisal = Utils.castView(view, R.id.tv_add_appraisal, "field 'tvAddAppraisal'", TextView.class);
    tvAddAppraisalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout set here is nulled again in unbind, and the activity's finishRefresh
    // checks for that null.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CadreAssessmentAppraisalLibrarySelectActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.rvList = null;
    target.tvNoData = null;
    target.tvAddAppraisal = null;
    target.smartRefreshLayout = null;

    // Clearing the listeners stops these views from holding the activity through their anonymous
    // listeners.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvAddAppraisalView.setOnClickListener(null);
    tvAddAppraisalView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
