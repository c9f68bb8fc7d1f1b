/*
 * Wires PartyBuildNoticeReplyDetailActivity to its layout. The constructor finds each view by id,
 * stores it in the activity's matching field and routes back-button clicks to onViewClicked.
 * unbind reverses this by clearing those fields and the click listener, and may run only once.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBuildNoticeReplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private PartyBuildNoticeReplyDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View backView;

  public PartyBuildNoticeReplyDetailActivity_ViewBinding(final PartyBuildNoticeReplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids fails here instead of leaving
    // a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvPublishPeople = Utils.findRequiredViewAsType(source, R.id.tv_publish_people, "field 'tvPublishPeople'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.tvFileNum = Utils.findRequiredViewAsType(source, R.id.tv_file_num, "field 'tvFileNum'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    // The back view is looked up without a type cast because only its click is needed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PartyBuildNoticeReplyDetailActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNoticeTitle = null;
    target.tvPublishPeople = null;
    target.tvPublishTime = null;
    target.tvNoticeContent = null;
    target.tvFileNum = null;
    target.rvFileList = null;

    // Removing the listener drops the reference to the activity held inside it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
