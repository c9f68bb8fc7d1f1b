/*
 * Connects the views of AddBranchConstructionManageTaskManageActivity to its fields and its click
 * handler. The constructor looks up each view by id in source and assigns the seven view fields.
 * It gives five clickable views a debouncing listener that forwards to onViewClicked, and keeps
 * those five views so unbind can remove the listeners. unbind nulls every field and listener and
 * may run only once.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddBranchConstructionManageTaskManageActivity_ViewBinding implements Unbinder {
  private AddBranchConstructionManageTaskManageActivity target;

  private View yearView;

  private View addPeopleView;

  private View quarterView;

  private View commitView;

  private View backView;

  public AddBranchConstructionManageTaskManageActivity_ViewBinding(
      final AddBranchConstructionManageTaskManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is missing from source, ButterKnife throws with the
    // quoted field or method description in its message. The layout and the activity fields must
    // therefore stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is both a field and a click target. It is found once as a plain View, cast for the
    // field, and also kept in commitView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    // Views that are only click targets get no field in the activity. Their only references are
    // kept here.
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
    view = Utils.findRequiredView(source, R.id.iv_add_people, "method 'onViewClicked'");
    addPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The target is read into a local before the field is nulled, so the view fields can still be
   * cleared. A second call finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    AddBranchConstructionManageTaskManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvYear = null;
    target.tvQuarter = null;
    target.tvSelectType = null;
    target.tvPeopleNum = null;
    target.rvPeopleList = null;

    // Removing each listener drops that view's reference to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    quarterView.setOnClickListener(null);
    quarterView = null;
    addPeopleView.setOnClickListener(null);
    addPeopleView = null;
  }
}
