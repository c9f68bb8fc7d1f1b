/*
 * Binds a BasicInformationFragment to its layout. The constructor stores eight views in the
 * fragment's fields and attaches click listeners to six views, and each listener forwards to the
 * fragment's single onViewClicked(View) handler. The save view is both a field and a click target.
 * unbind() clears the fields, removes all six listeners and may run only once.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class BasicInformationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), and the null check in unbind() relies on this.
   */
  private BasicInformationFragment target;

  /**
   * The six click views are held here so that unbind() can detach exactly the listeners it
   * attached.
   */
  private View viewDelete;

  private View viewSelectDate;

  private View viewAddAppraisal;

  private View viewAddParticipationPeople;

  private View viewAddEvaluationPeople;

  private View viewSave;

  public BasicInformationFragment_ViewBinding(final BasicInformationFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw on a missing id or a view of another class, and the quoted text names
    // the field in the error.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvEvaluationPeople = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_people, "field 'rvEvaluationPeople'", RecyclerView.class);
    target.rvAssessmentList = Utils.findRequiredViewAsType(source, R.id.rv_assessment_list, "field 'rvAssessmentList'", RecyclerView.class);
    target.llParticipationLayout = Utils.findRequiredViewAsType(source, R.id.ll_participation_layout, "field 'llParticipationLayout'", LinearLayout.class);
    target.rvParticipationPeople = Utils.findRequiredViewAsType(source, R.id.rv_participation_people, "field 'rvParticipationPeople'", RecyclerView.class);
    // The save view is looked up once as a plain View for the listener and then cast to TextView
    // for the field, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // released, so a quick double tap on save reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six click views call the same handler, which must branch on v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
    viewSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_appraisal, "method 'onViewClicked'");
    viewAddAppraisal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_participation_people, "method 'onViewClicked'");
    viewAddParticipationPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_evaluation_people, "method 'onViewClicked'");
    viewAddEvaluationPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BasicInformationFragment target = this.target;
    // A second unbind() throws here instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvDeadline = null;
    target.etContent = null;
    target.rvEvaluationPeople = null;
    target.rvAssessmentList = null;
    target.llParticipationLayout = null;
    target.rvParticipationPeople = null;
    // tvSave is nulled with the other fields. Its listener is removed through viewSave below,
    // which holds the same view.
    target.tvSave = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // referring to the fragment.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewAddAppraisal.setOnClickListener(null);
    viewAddAppraisal = null;
    viewAddParticipationPeople.setOnClickListener(null);
    viewAddParticipationPeople = null;
    viewAddEvaluationPeople.setOnClickListener(null);
    viewAddEvaluationPeople = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
