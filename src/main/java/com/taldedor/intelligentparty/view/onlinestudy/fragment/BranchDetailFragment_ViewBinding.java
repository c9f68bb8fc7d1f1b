/*
 * Connects BranchDetailFragment to its layout. The constructor finds the four views the fragment
 * uses, stores them in its fields, and attaches click listeners to the department and column rows
 * that forward to onViewClicked. unbind reverses all of this by nulling the fragment's fields and
 * removing both listeners, and it may run only once.
 */
package com.taldedor.intelligentparty.view.onlinestudy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BranchDetailFragment_ViewBinding implements Unbinder {
  private BranchDetailFragment target;

  /**
   * Both clickable rows are kept so unbind can remove their listeners.
   */
  private View viewLlDept;

  private View viewLlColumn;

  public BranchDetailFragment_ViewBinding(final BranchDetailFragment target, View source) {
    this.target = target;

    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field or method that needed it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dept_name, "field 'tvDeptName'");
    target.tvDeptName = Utils.castView(view, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_column_name, "field 'tvColumnName'");
    target.tvColumnName = Utils.castView(view, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = Utils.castView(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = Utils.castView(view, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dept, "method 'onViewClicked'");
    viewLlDept = view;
    // The debouncing listener ignores a second click that comes right after the first, so a double
    // tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_column, "method 'onViewClicked'");
    viewLlColumn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BranchDetailFragment target = this.target;
    // target is the marker for bound or unbound state: a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeptName = null;
    target.tvColumnName = null;
    target.rvList = null;
    target.tvNoData = null;

    viewLlDept.setOnClickListener(null);
    viewLlDept = null;
    viewLlColumn.setOnClickListener(null);
    viewLlColumn = null;
  }
}
