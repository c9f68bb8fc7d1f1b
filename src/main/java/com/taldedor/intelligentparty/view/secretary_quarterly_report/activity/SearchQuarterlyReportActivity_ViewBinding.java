/*
 * Connects SearchQuarterlyReportActivity's annotated fields to views found by id in source,
 * including the title EditText, and routes clicks on the commit, back, year and quarter views to
 * its onViewClicked. Each lookup is required, so a missing id fails during construction. unbind
 * nulls the fields and detaches the listeners.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SearchQuarterlyReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a second call sees the null and throws.
   */
  private SearchQuarterlyReportActivity target;

  /**
   * The click views are kept only so unbind can clear their listeners.
   */
  private View commitView;

  private View backView;

  private View yearView;

  private View quarterView;

  public SearchQuarterlyReportActivity_ViewBinding(final SearchQuarterlyReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is looked up once and used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap on confirm does not call returnSearchResult twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quarter, "method 'onViewClicked'");
    quarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchQuarterlyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no references to the views.
    target.tvTitle = null;
    target.tvCommit = null;
    target.tvYear = null;
    target.tvQuarter = null;
    target.etTitle = null;

    // Each listener, which captures target, is removed before its view reference is dropped.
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
