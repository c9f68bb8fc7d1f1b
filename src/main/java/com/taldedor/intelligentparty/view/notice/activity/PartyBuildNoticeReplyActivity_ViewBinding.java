/*
 * Wires the reply activity to its layout: the constructor looks up each required view under the
 * given root and stores it in the activity's fields. Clicks on the add-reply, select-people and
 * back views are all sent to the activity's single onViewClicked, which switches on the view id.
 * unbind nulls those fields, detaches the three listeners, and throws if it is called again.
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

public class PartyBuildNoticeReplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind. Setting it to null first is what makes a repeated unbind throw
   * "Bindings already cleared."
   */
  private PartyBuildNoticeReplyActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners; the back view
   * has no field on the activity.
   */
  private View addReplyView;

  private View selectPeopleTypeView;

  private View backView;

  public PartyBuildNoticeReplyActivity_ViewBinding(
      final PartyBuildNoticeReplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the inflated layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvReplyList = Utils.findRequiredViewAsType(source, R.id.rv_reply_list, "field 'rvReplyList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_reply, "field 'tvAddReply' and method 'onViewClicked'");
    target.tvAddReply = Utils.castView(view, R.id.tv_add_reply, "field 'tvAddReply'", TextView.class);
    addReplyView = view;
    // The debouncing listener drops further clicks until the first has been handled, so a double
    // tap does not open the add-reply screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectPeople = Utils.findRequiredViewAsType(source, R.id.tv_select_people, "field 'tvSelectPeople'", TextView.class);
    // The same view is both stored as a field and given a click listener; the activity hides or
    // shows it depending on jumpType.
    view = Utils.findRequiredView(source, R.id.ll_select_people_type, "field 'llSelectPeopleType' and method 'onViewClicked'");
    target.llSelectPeopleType = Utils.castView(view, R.id.ll_select_people_type, "field 'llSelectPeopleType'", LinearLayout.class);
    selectPeopleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view is looked up only to attach its click listener; no field is stored on the
    // activity.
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
    PartyBuildNoticeReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvReplyList = null;
    target.tvNoData = null;
    target.tvAddReply = null;
    target.tvSelectPeople = null;
    target.llSelectPeopleType = null;

    // Listeners are removed before the references are dropped, so these views no longer point back
    // to the activity through the listeners.
    addReplyView.setOnClickListener(null);
    addReplyView = null;
    selectPeopleTypeView.setOnClickListener(null);
    selectPeopleTypeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
