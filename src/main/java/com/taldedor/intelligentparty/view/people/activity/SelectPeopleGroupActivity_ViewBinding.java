/*
 * Connects SelectPeopleGroupActivity to its layout. The constructor finds each view by id in
 * source and stores it in the activity's fields. It routes clicks on six of them to the activity's
 * single onClick, which switches on the view id. References to the clickable views are kept here
 * only so unbind can remove their listeners. unbind undoes all of this and may be called once.
 */
package com.taldedor.intelligentparty.view.people.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectPeopleGroupActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SelectPeopleGroupActivity target;

  private View tvLeftCancelView;
  private View ivSortView;
  private View ivAddView;
  private View ivBackView;
  private View tvConfirmView;
  private View tvDeleteGroupView;

  public SelectPeopleGroupActivity_ViewBinding(final SelectPeopleGroupActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of the wrong type fails with an exception naming
    // the field, rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'rvGroupList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_cancel, "field 'tvLeftCancel' and method 'onClick'");
    target.tvLeftCancel = Utils.castView(view, R.id.tv_left_cancel, "field 'tvLeftCancel'", TextView.class);
    tvLeftCancelView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the view to
    // onClick. One quick double tap therefore does not, for example, open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivSort' and method 'onClick'");
    target.ivSort = Utils.castView(view, R.id.iv_more, "field 'ivSort'", ImageView.class);
    ivSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_icon2, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSortDes and tvNoGroup get fields but no listener, so no view reference is kept for them
    // here.
    target.tvSortDes = Utils.findRequiredViewAsType(source, R.id.tv_sort_des, "field 'tvSortDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_commit, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_group, "field 'tvDeleteGroup' and method 'onClick'");
    target.tvDeleteGroup = Utils.castView(view, R.id.tv_delete_group, "field 'tvDeleteGroup'", TextView.class);
    tvDeleteGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoGroup = Utils.findRequiredViewAsType(source, R.id.tv_no_group, "field 'tvNoGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPeopleGroupActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding the views after unbinding.
    target.tvTitle = null;
    target.rvGroupList = null;
    target.tvLeftCancel = null;
    target.ivSort = null;
    target.ivAdd = null;
    target.tvSortDes = null;
    target.ivBack = null;
    target.tvConfirm = null;
    target.tvDeleteGroup = null;
    target.tvNoGroup = null;

    // Removing the listeners stops a late click from reaching an activity whose fields are already
    // null.
    tvLeftCancelView.setOnClickListener(null);
    tvLeftCancelView = null;
    ivSortView.setOnClickListener(null);
    ivSortView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvDeleteGroupView.setOnClickListener(null);
    tvDeleteGroupView = null;
  }
}
