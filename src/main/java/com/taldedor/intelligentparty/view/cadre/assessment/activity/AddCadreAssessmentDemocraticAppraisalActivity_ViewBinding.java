/*
 * Attaches the activity's views and click handlers by resource id and detaches them in unbind. The
 * constructor looks up each required view in source and assigns it to the matching activity field.
 * Clicks on six views go through DebouncingOnClickListener to onViewClicked. Each clickable view
 * is kept in a field so unbind can remove its listener, and unbind fails if called twice.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddCadreAssessmentDemocraticAppraisalActivity_ViewBinding implements Unbinder {
  private AddCadreAssessmentDemocraticAppraisalActivity target;

  /**
   * The view fields below are held only so unbind can clear the click listeners set in the
   * constructor.
   */
  private View viewTvCommit;

  private View viewIvAddEvaluationPeople;

  private View viewLlSelectDate;

  private View viewIvBack;

  private View viewTvCancel;

  private View viewLlAddAppraisal;

  public AddCadreAssessmentDemocraticAppraisalActivity_ViewBinding(
      final AddCadreAssessmentDemocraticAppraisalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or has another type; the quoted string
    // names the field in that failure's message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvAssessmentList = Utils.findRequiredViewAsType(source, R.id.rv_assessment_list, "field 'rvAssessmentList'", RecyclerView.class);
    target.rvEvaluationPeople = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_people, "field 'rvEvaluationPeople'", RecyclerView.class);
    // tv_commit is both a bound field and a click target, so it is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining click targets have no field in the activity; they are kept only for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
    viewLlSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_evaluation_people, "method 'onViewClicked'");
    viewIvAddEvaluationPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_appraisal, "method 'onViewClicked'");
    viewLlAddAppraisal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCadreAssessmentDemocraticAppraisalActivity target = this.target;
    // this.target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.tvDeadline = null;
    target.etContent = null;
    target.rvAssessmentList = null;
    target.rvEvaluationPeople = null;
    target.tvCommit = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSelectDate.setOnClickListener(null);
    viewLlSelectDate = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvAddEvaluationPeople.setOnClickListener(null);
    viewIvAddEvaluationPeople = null;
    viewLlAddAppraisal.setOnClickListener(null);
    viewLlAddAppraisal = null;
  }
}
