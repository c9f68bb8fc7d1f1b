/*
 * Connects SelectDeptStep1Activity's layout to its view fields and sends clicks on five views to
 * jumpDeptSelect, then undoes all of it in unbind. The constructor looks each view up in source by
 * id. The description string passed with each lookup names the field or method, for the error
 * raised when a required view is missing. Views with click handlers are kept in fields only so
 * that unbind can detach their listeners later.
 */
package com.taldedor.intelligentparty.view.dept.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectDeptStep1Activity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which makes a second unbind call fail.
   */
  private SelectDeptStep1Activity target;

  /**
   * Each clicked view is kept for unbind, which removes its listener.
   */
  private View commitClickView;
  private View searchClickView;
  private View backClickView;
  private View deptSelectClickView;
  private View selectCompanyClickView;

  public SelectDeptStep1Activity_ViewBinding(final SelectDeptStep1Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit and ll_search are both fields and click targets, so each is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'jumpDeptSelect'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to
    // jumpDeptSelect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpDeptSelect(v);
      }
    });
    target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    target.tvMyBranch = Utils.findRequiredViewAsType(source, R.id.tv_my_branch, "field 'tvMyBranch'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.llMyDeptPeopleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_dept_people_layout, "field 'llMyDeptPeopleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'jumpDeptSelect'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpDeptSelect(v);
      }
    });
    // iv_back, ll_dept_select and ll_select_company are click targets only, with no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'jumpDeptSelect'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpDeptSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dept_select, "method 'jumpDeptSelect'");
    deptSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpDeptSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_company, "method 'jumpDeptSelect'");
    selectCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpDeptSelect(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDeptStep1Activity target = this.target;
    // Throws if bindings were already cleared, so unbind may succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.rvPeopleList = null;
    target.tvMyBranch = null;
    target.tvCompanyName = null;
    target.llMyDeptPeopleLayout = null;
    target.llSearch = null;

    // Detaching the listeners drops the anonymous classes' hold on target, so the activity can be
    // collected.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    deptSelectClickView.setOnClickListener(null);
    deptSelectClickView = null;
    selectCompanyClickView.setOnClickListener(null);
    selectCompanyClickView = null;
  }
}
