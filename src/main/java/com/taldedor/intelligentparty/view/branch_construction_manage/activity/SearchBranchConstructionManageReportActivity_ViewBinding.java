/*
 * Connects the report search screen's views to its activity. The constructor finds the title,
 * commit, year, quarter, title input and quarter-month views inside the given root and stores them
 * in the activity's fields. It also sends clicks on the commit button, back arrow, year row and
 * quarter row to the activity's single onViewClicked handler, which tells them apart by view id.
 * unbind undoes both steps and can succeed only once for each binding.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SearchBranchConstructionManageReportActivity_ViewBinding implements Unbinder {
  private SearchBranchConstructionManageReportActivity target;

  /**
   * Click targets are kept in this class, apart from the activity's fields, so unbind can detach
   * their listeners. Only the commit view also has an activity field; the back, year and quarter
   * views have none.
   */
  private View commitView;

  private View backView;

  private View yearView;

  private View quarterView;

  public SearchBranchConstructionManageReportActivity_ViewBinding(
      final SearchBranchConstructionManageReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The commit view is looked up once and used twice, as a field and as a click target. The
    // description string is the text the lookup error reports if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvQuarterMonth = Utils.findRequiredViewAsType(source, R.id.tv_quarter_month, "field 'tvQuarterMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quarter, "method 'onViewClicked'");
    quarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchBranchConstructionManageReportActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvYear = null;
    target.tvQuarter = null;
    target.etTitle = null;
    target.tvQuarterMonth = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity, from
    // views that may outlive it.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    quarterView.setOnClickListener(null);
    quarterView = null;
  }
}
