/*
 * Connects the special-manage search screen's views to its activity. The constructor stores the
 * title, commit, title input, start time and end time views in the activity's fields. It sends
 * clicks on the commit button, back arrow and the two time rows to onViewClicked. unbind clears
 * the fields and listeners again and works only once.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class SearchBranchConstructionManageSpecialManageActivity_ViewBinding implements Unbinder {
  private SearchBranchConstructionManageSpecialManageActivity target;

  /**
   * These four views are the click targets. They are kept so unbind can remove their listeners;
   * only the commit view also has an activity field.
   */
  private View commitView;

  private View backView;

  private View startTimeView;

  private View endTimeView;

  public SearchBranchConstructionManageSpecialManageActivity_ViewBinding(
      final SearchBranchConstructionManageSpecialManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The commit view is both a field and a click target, so it is found once and then cast, and
    // its description names both uses for the lookup error.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view is cast to the custom VoiceEditText, so the layout must use that class for et_title
    // or the lookup throws.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    startTimeView = view;
    // The start and end rows receive the clicks, not the time text views. onViewClicked then shows
    // the picker for the matching text view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    endTimeView = view;
    // As with every target here, a debouncing listener keeps a fast double tap from opening the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchBranchConstructionManageSpecialManageActivity target = this.target;
    // A repeated unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Detaching the listeners drops their reference to the activity from the views.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
