/*
 * Connects eight SelectDeptPeopleStep1Activity fields to views found under the given source view,
 * and sends clicks from six views (commit, search, edit group, back, department select and company
 * select) to its viewClick method. Each clickable view is also stored here so unbind can detach
 * it. unbind clears the fields and listeners once and throws on any later call.
 */
package com.taldedor.intelligentparty.view.people.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectDeptPeopleStep1Activity_ViewBinding implements Unbinder {
  private SelectDeptPeopleStep1Activity target;

  private View viewBack;

  private View viewSearch;

  private View viewCommit;

  /**
   * The department-select, company-select and back views exist only as click targets, with no
   * activity field, so these references are the only handles unbind has to detach them.
   */
  private View viewDeptSelect;

  private View viewEditGroup;

  private View viewSelectCompany;

  public SelectDeptPeopleStep1Activity_ViewBinding(final SelectDeptPeopleStep1Activity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Commit, search and edit-group are both stored in activity fields and made clickable, so each
    // is found once, cast to its type, and then given the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'viewClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.llMyDeptPeopleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_dept_people_layout, "field 'llMyDeptPeopleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'viewClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.rvMyGroup = Utils.findRequiredViewAsType(source, R.id.rv_my_group, "field 'rvMyGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_group, "field 'llEditGroup' and method 'viewClick'");
    target.llEditGroup = Utils.castView(view, R.id.ll_edit_group, "field 'llEditGroup'", LinearLayout.class);
    viewEditGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Views bound only for clicks are fetched as plain View, with no cast, because the activity
    // never reads them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dept_select, "method 'viewClick'");
    viewDeptSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_company, "method 'viewClick'");
    viewSelectCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDeptPeopleStep1Activity target = this.target;
    // Reading and nulling target first makes unbind run once. A repeat call fails here, before any
    // field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.rvPeopleList = null;
    target.tvCompanyName = null;
    target.llMyDeptPeopleLayout = null;
    target.llSearch = null;
    target.rvMyGroup = null;
    target.llEditGroup = null;

    // Every stored view has its listener removed and its reference dropped, so nothing left here
    // reaches the activity after unbind.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewEditGroup.setOnClickListener(null);
    viewEditGroup = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDeptSelect.setOnClickListener(null);
    viewDeptSelect = null;
    viewSelectCompany.setOnClickListener(null);
    viewSelectCompany = null;
  }
}
