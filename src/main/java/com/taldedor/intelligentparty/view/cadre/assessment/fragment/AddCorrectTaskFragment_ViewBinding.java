/*
 * Binds an AddCorrectTaskFragment to its layout. The constructor looks up six views by id under
 * the given root and stores them in the fragment's fields. It then attaches click listeners to
 * five more views, and each listener forwards to the fragment's single onViewClicked(View)
 * handler. unbind() undoes both steps and may run only once per binding.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddCorrectTaskFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind() runs, and null afterwards marks the binding as already cleared.
   */
  private AddCorrectTaskFragment target;

  /**
   * The five click views are held here rather than on the fragment, only so that unbind() can
   * remove their listeners.
   */
  private View viewConfirm;

  private View viewAddCorrectPeople;

  private View viewSelectDate;

  private View viewRemindTime;

  private View viewRemindCycle;

  public AddCorrectTaskFragment_ViewBinding(final AddCorrectTaskFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvCorrectPeople = Utils.findRequiredViewAsType(source, R.id.rv_correct_people, "field 'rvCorrectPeople'", RecyclerView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    target.tvRemindCycle = Utils.findRequiredViewAsType(source, R.id.tv_remind_cycle, "field 'tvRemindCycle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
    viewSelectDate = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been released, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share this handler, so onViewClicked must tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remind_time, "method 'onViewClicked'");
    viewRemindTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remind_cycle, "method 'onViewClicked'");
    viewRemindCycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_correct_people, "method 'onViewClicked'");
    viewAddCorrectPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCorrectTaskFragment target = this.target;
    // A second call fails here rather than running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.rvCorrectPeople = null;
    target.tvDeadline = null;
    target.tvRemindTime = null;
    target.tvRemindCycle = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the fragment after unbind.
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewRemindTime.setOnClickListener(null);
    viewRemindTime = null;
    viewRemindCycle.setOnClickListener(null);
    viewRemindCycle = null;
    viewAddCorrectPeople.setOnClickListener(null);
    viewAddCorrectPeople = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
