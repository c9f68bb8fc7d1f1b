/*
 * Connects AddressListFragment's annotated fields and its click method to the inflated layout. The
 * constructor looks up each required view, assigns the fragment's fields and routes clicks on
 * three containers to click(View). unbind undoes all of this once.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddressListFragment_ViewBinding implements Unbinder {
  /**
   * target stays non-null from construction until unbind, and unbind uses it to detect a second
   * call.
   */
  private AddressListFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewSearch;

  private View viewDeptSelect;

  private View viewSelectCompany;

  public AddressListFragment_ViewBinding(final AddressListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the error message names the field.
    target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    target.tvMyBranch = Utils.findRequiredViewAsType(source, R.id.tv_my_branch, "field 'tvMyBranch'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.llMyDeptPeopleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_dept_people_layout, "field 'llMyDeptPeopleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'click'");
    viewSearch = view;
    // DebouncingOnClickListener ignores a click that follows too soon after the previous one, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dept_select, "method 'click'");
    viewDeptSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_company, "method 'click'");
    viewSelectCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListFragment target = this.target;
    // A second unbind throws instead of silently acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPeopleList = null;
    target.tvMyBranch = null;
    target.tvCompanyName = null;
    target.llMyDeptPeopleLayout = null;

    // Clearing the listeners means the views no longer hold a reference to the fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewDeptSelect.setOnClickListener(null);
    viewDeptSelect = null;
    viewSelectCompany.setOnClickListener(null);
    viewSelectCompany = null;
  }
}
