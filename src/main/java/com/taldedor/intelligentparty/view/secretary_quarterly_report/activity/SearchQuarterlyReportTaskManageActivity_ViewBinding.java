/*
 * Connects the layout's views to SearchQuarterlyReportTaskManageActivity. The constructor looks up
 * the four TextView fields by id and sends clicks on the commit text, back icon, year row and
 * quarter row to onViewClicked through debouncing listeners. It keeps those four clicked views so
 * that unbind can remove their listeners and clear the activity's fields; unbind may run only
 * once.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SearchQuarterlyReportTaskManageActivity_ViewBinding implements Unbinder {
  private SearchQuarterlyReportTaskManageActivity target;

  private View viewBack;

  private View viewCommit;

  private View viewYear;

  private View viewQuarter;

  /**
   * Every lookup uses the required form, so a missing id or a wrong view type in the layout fails
   * here, with the quoted field or method name in the message.
   */
  public SearchQuarterlyReportTaskManageActivity_ViewBinding(
      final SearchQuarterlyReportTaskManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is both a field and a click target, so it is looked up once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // The debouncing listener drops rapid repeat clicks, so one tap leads to a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    // iv_back, ll_year and ll_quarter have no field, only the click; their views are kept only so
    // unbind can reach them.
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
    SearchQuarterlyReportTaskManageActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvYear = null;
    target.tvQuarter = null;

    // Removing the listeners drops the references that the views hold back to the activity through
    // the anonymous listeners.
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
