/*
 * Binds the AddAppraisalActivity layout to its activity. The constructor finds twelve views in the
 * source hierarchy and stores them in the target's fields. It then attaches click listeners to six
 * more views, and each of those listeners forwards to target.onViewClicked. The click views are
 * kept in this object's own fields because the activity holds no references to them. unbind
 * reverses all of it: it clears the target's fields and detaches each listener. It may run only
 * once, since a second call finds target already null and throws.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddAppraisalActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, and a null value is what marks
   * the bindings as already cleared.
   */
  private AddAppraisalActivity target;

  /**
   * Views that got click listeners are held here so unbind can later detach the listeners from
   * exactly those views.
   */
  private View backView;

  private View appraisalTypeView;

  private View startTimeView;

  private View endTimeView;

  private View appraisalRemindView;

  private View nextView;

  public AddAppraisalActivity_ViewBinding(final AddAppraisalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted description names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.tvAppraisalType = Utils.findRequiredViewAsType(source, R.id.tv_appraisal_type, "field 'tvAppraisalType'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.rvSelectPeople = Utils.findRequiredViewAsType(source, R.id.rv_select_people, "field 'rvSelectPeople'", RecyclerView.class);
    target.tvRemindType = Utils.findRequiredViewAsType(source, R.id.tv_remind_type, "field 'tvRemindType'", TextView.class);
    target.llEvaluatePeople = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_people, "field 'llEvaluatePeople'", LinearLayout.class);
    target.tvEvaluatePeople = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_people, "field 'tvEvaluatePeople'", TextView.class);
    target.rvSelectEvaluatePeople = Utils.findRequiredViewAsType(source, R.id.rv_select_evaluate_people, "field 'rvSelectEvaluatePeople'", RecyclerView.class);
    // The local view is reused for each clickable view: it is looked up, saved in its field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the clicked view on, so
    // the activity's single onViewClicked must tell the six views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appraisal_type, "method 'onViewClicked'");
    appraisalTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appraisal_remind, "method 'onViewClicked'");
    appraisalRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAppraisalActivity target = this.target;
    // Reading this.target and nulling it before anything else makes a repeated call fail here with
    // a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.tvAppraisalType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etContent = null;
    target.tvPeople = null;
    target.rvSelectPeople = null;
    target.tvRemindType = null;
    target.llEvaluatePeople = null;
    target.tvEvaluatePeople = null;
    target.rvSelectEvaluatePeople = null;

    // Removing the listeners drops the anonymous classes, each of which captures the activity, so
    // these views no longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    appraisalTypeView.setOnClickListener(null);
    appraisalTypeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    appraisalRemindView.setOnClickListener(null);
    appraisalRemindView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
