/*
 * Connects SelectDeptSearchActivity to its layout by assigning five view fields by id and wiring
 * clicks on the commit and back views to confirmSelect and close. unbind nulls the fields and
 * detaches both click listeners. Required lookups throw when the id is missing or the view has the
 * wrong type. A second unbind throws because the target is cleared first.
 */
package com.taldedor.intelligentparty.view.dept.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectDeptSearchActivity_ViewBinding implements Unbinder {
  private SelectDeptSearchActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners. The back view has no
   * field in the activity.
   */
  private View commitView;

  private View backView;

  public SelectDeptSearchActivity_ViewBinding(final SelectDeptSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is looked up first as a plain View because it serves both the tvCommit field and
    // the click binding, and it is cast afterward.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'confirmSelect'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks, so one tap does not
    // confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    SelectDeptSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchResult = null;
    target.rvList = null;
    target.etSearchContent = null;
    target.tvTitle = null;
    target.tvCommit = null;

    // Detaching the listeners stops them from holding the activity after unbind.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
