/*
 * Binds MainDutySearchReportActivity's title, confirm button, year, period, title input and mode
 * label views from a root view. Clicks on confirm, back, the year row and the period row go to its
 * onViewClicked, and unbind undoes all of this once.
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainDutySearchReportActivity_ViewBinding implements Unbinder {
  private MainDutySearchReportActivity target;

  private View viewCommit;

  private View viewBack;

  private View viewYear;

  private View viewQuarter;

  /**
   * Each lookup throws if a required id is absent or has the wrong view type, so the layout must
   * contain every id used here.
   */
  public MainDutySearchReportActivity_ViewBinding(final MainDutySearchReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is both a field and a click target, so it is found once and then cast; the raw
    // view is kept so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are fields only and get no listener.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvQuarterMonth = Utils.findRequiredViewAsType(source, R.id.tv_quarter_month, "field 'tvQuarterMonth'", TextView.class);
    // Back, the year row and the period row are click targets only; each view is kept so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quarter, "method 'onViewClicked'");
    viewQuarter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainDutySearchReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvYear = null;
    target.tvQuarter = null;
    target.etTitle = null;
    target.tvQuarterMonth = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewQuarter.setOnClickListener(null);
    viewQuarter = null;
  }
}
