/*
 * Wires the transpond activity to its layout: the constructor looks up each required view under
 * the given root, stores it in the activity's fields, and sends clicks on the commit and back
 * views to the activity's onViewClicked. unbind reverses this by nulling those fields and
 * detaching both click listeners, and it must be called at most once.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBuildNoticeReceivePeopleTranspondActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it to null so that a second call is
   * detected and throws.
   */
  private PartyBuildNoticeReceivePeopleTranspondActivity target;

  /**
   * The commit and back views are kept here so unbind can detach their listeners; the back view
   * has no field on the activity.
   */
  private View commitView;

  private View backView;

  public PartyBuildNoticeReceivePeopleTranspondActivity_ViewBinding(
      final PartyBuildNoticeReceivePeopleTranspondActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws an IllegalStateException carrying the quoted
    // description if the id is missing from the layout or the view is of a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener drops further clicks until the first click has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvReceivePeople = Utils.findRequiredViewAsType(source, R.id.rv_receive_people, "field 'rvReceivePeople'", RecyclerView.class);
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rvRecordList'", RecyclerView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartyBuildNoticeReceivePeopleTranspondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.rvReceivePeople = null;
    target.rvRecordList = null;
    target.llRecord = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
