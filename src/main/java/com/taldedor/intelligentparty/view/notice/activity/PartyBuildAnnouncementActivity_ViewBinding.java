/*
 * Binds PartyBuildAnnouncementActivity's title field and routes clicks on back, received,
 * published and drafts to onViewClicked. Each clickable view is held privately so unbind() can
 * remove its listener; unbind() runs once and then nulls the title field.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBuildAnnouncementActivity_ViewBinding implements Unbinder {
  private PartyBuildAnnouncementActivity target;

  private View viewIvBack;

  private View viewLlReceive;

  private View viewLlPublish;

  private View viewLlDraftBox;

  public PartyBuildAnnouncementActivity_ViewBinding(final PartyBuildAnnouncementActivity target,
      View source) {
    this.target = target;

    View view;
    // The title is the only field bound; the other four views are click sources only.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // All four views share onViewClicked, which tells them apart by view id. The debouncing
    // listener filters rapid repeat taps, so one tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive, "method 'onViewClicked'");
    viewLlReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish, "method 'onViewClicked'");
    viewLlPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_draft_box, "method 'onViewClicked'");
    viewLlDraftBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyBuildAnnouncementActivity target = this.target;
    // A repeat unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Each listener is removed and its holder cleared, so the layout keeps no path back to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlReceive.setOnClickListener(null);
    viewLlReceive = null;
    viewLlPublish.setOnClickListener(null);
    viewLlPublish = null;
    viewLlDraftBox.setOnClickListener(null);
    viewLlDraftBox = null;
  }
}
