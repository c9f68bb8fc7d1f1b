/*
 * Wires PartyBuildNoticeReplySettingActivity to its layout by finding the title and list views by
 * id. It also routes back-button clicks to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener, and may run only once.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBuildNoticeReplySettingActivity_ViewBinding implements Unbinder {
  private PartyBuildNoticeReplySettingActivity target;

  private View backView;

  public PartyBuildNoticeReplySettingActivity_ViewBinding(final PartyBuildNoticeReplySettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvReplySetting = Utils.findRequiredViewAsType(source, R.id.rv_reply_setting, "field 'rvReplySetting'", RecyclerView.class);
    // Only the back view's click matters, so it is not cast to a specific type.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PartyBuildNoticeReplySettingActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvReplySetting = null;

    // Detaching the listener stops the back view from keeping a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
