/*
 * Binds SelectDeptPeopleStep4Activity's list, title and commit views from source into the
 * activity's fields, and sends clicks on both tv_commit and iv_back to target.close, which tells
 * them apart by id. The two clickable views are held here so that unbind can remove their
 * listeners.
 */
package com.taldedor.intelligentparty.view.people.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectDeptPeopleStep4Activity_ViewBinding implements Unbinder {
  private SelectDeptPeopleStep4Activity target;

  private View commitView;

  private View backView;

  public SelectDeptPeopleStep4Activity_ViewBinding(final SelectDeptPeopleStep4Activity target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvCommit field and the click handler, so the view is found
    // untyped and then cast.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'close'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // iv_back is wired only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDeptPeopleStep4Activity target = this.target;
    // target is cleared below, so a repeated unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tvCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
