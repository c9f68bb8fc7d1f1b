/*
 * Connects SelectDeptPeopleSearchActivity's @BindView fields to views found under the given source
 * view, and routes clicks on four views (select-type, commit, back, search) to its viewClick
 * method. The constructor must run before the activity touches those fields. unbind nulls the
 * fields and detaches the listeners, and it throws if called a second time.
 */
package com.taldedor.intelligentparty.view.people.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectDeptPeopleSearchActivity_ViewBinding implements Unbinder {
  private SelectDeptPeopleSearchActivity target;

  /**
   * Clicked views are kept here so that unbind can remove their listeners. The back and search
   * views have no field on the activity and are reached only through these references.
   */
  private View viewSelectType;

  private View viewBack;

  private View viewCommit;

  private View viewSearch;

  public SelectDeptPeopleSearchActivity_ViewBinding(final SelectDeptPeopleSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'viewClick'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    viewSelectType = view;
    // A DebouncingOnClickListener drops a repeat tap that arrives while an earlier click is still
    // being handled, so viewClick does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'viewClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The back icon has no field binding, only the click handler, so it is looked up with
    // findRequiredView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'viewClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDeptPeopleSearchActivity target = this.target;
    // The target reference doubles as a bound flag: once it is null, a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchResult = null;
    target.tvSelectType = null;
    target.smartRefreshLayout = null;
    target.rvList = null;
    target.etSearchContent = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.tvNoData = null;

    // Clearing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    viewSelectType.setOnClickListener(null);
    viewSelectType = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
