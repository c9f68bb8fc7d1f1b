package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddCadreAssessmentComprehensiveAppraisalActivity_ViewBinding implements Unbinder {
  private AddCadreAssessmentComprehensiveAppraisalActivity target;

  private View ivBackView;

  private View tvCancelView;

  private View llSelectDateView;

  private View tvCommitView;

  private View ivAddEvaluationPeopleView;

  private View ivAddParticipationPeopleView;

  private View llAddAppraisalView;

  public AddCadreAssessmentComprehensiveAppraisalActivity_ViewBinding(
      final AddCadreAssessmentComprehensiveAppraisalActivity target, View source) {
    this.target = target;

    View view;
    // Binds the comprehensive appraisal screen's fields and connects seven clickable views to its
    // onViewClicked handler, matching the ids in its @OnClick list. A required lookup fails at
    // construction if an id is missing from the layout or has the wrong type. Each clickable view
    // is kept in a field only so that unbind can remove its listener. unbind clears the activity
    // fields and listeners and may be called only once.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    // tv_commit is both a bound field and a click target, so it is looked up once and then cast,
    // not looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Repeated clicks that arrive together are collapsed into one call to onViewClicked, and every
    // click target below is wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvParticipationPeople = Utils.findRequiredViewAsType(source, R.id.rv_participation_people, "field 'rvParticipationPeople'", RecyclerView.class);
    target.rvAssessmentList = Utils.findRequiredViewAsType(source, R.id.rv_assessment_list, "field 'rvAssessmentList'", RecyclerView.class);
    target.rvEvaluationPeople = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_people, "field 'rvEvaluationPeople'", RecyclerView.class);
    // The remaining views have only click handlers, so they are found without a type check and
    // never stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
    llSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_evaluation_people, "method 'onViewClicked'");
    ivAddEvaluationPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_participation_people, "method 'onViewClicked'");
    ivAddParticipationPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_appraisal, "method 'onViewClicked'");
    llAddAppraisalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCadreAssessmentComprehensiveAppraisalActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws rather than touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.tvDeadline = null;
    target.tvCommit = null;
    target.etContent = null;
    target.rvParticipationPeople = null;
    target.rvAssessmentList = null;
    target.rvEvaluationPeople = null;

    // Each listener is removed before its view reference is dropped, so the views stop reaching
    // the activity through the anonymous listeners.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llSelectDateView.setOnClickListener(null);
    llSelectDateView = null;
    ivAddEvaluationPeopleView.setOnClickListener(null);
    ivAddEvaluationPeopleView = null;
    ivAddParticipationPeopleView.setOnClickListener(null);
    ivAddParticipationPeopleView = null;
    llAddAppraisalView.setOnClickListener(null);
    llAddAppraisalView = null;
  }
}
