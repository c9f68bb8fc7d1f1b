/*
 * Binds ExperienceCollectionDetailActivity's views and clicks for ButterKnife. The constructor
 * finds each bound id in the source view, types it as a TextView or RecyclerView and assigns it to
 * the matching activity field. Clicks on tv_commit and iv_back are routed through debounced
 * listeners to onViewClicked, which receives the clicked view. unbind nulls every field, detaches
 * both listeners and throws if it is called a second time.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExperienceCollectionDetailActivity_ViewBinding implements Unbinder {
  private ExperienceCollectionDetailActivity target;

  /**
   * Views that received click listeners are kept so that unbind can detach those listeners.
   */
  private View commitView;

  private View backView;

  public ExperienceCollectionDetailActivity_ViewBinding(
      final ExperienceCollectionDetailActivity target, View source) {
    this.target = target;

    View view;
    // tv_commit is both a bound field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvParticipation = Utils.findRequiredViewAsType(source, R.id.tv_participation, "field 'tvParticipation'", TextView.class);
    target.rvParticipation = Utils.findRequiredViewAsType(source, R.id.rv_participation, "field 'rvParticipation'", RecyclerView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    // iv_back only has a click binding and no field, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceCollectionDetailActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.tvTitle = null;
    target.tvNoticeTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvParticipation = null;
    target.rvParticipation = null;
    target.tvFile = null;
    target.rvFile = null;

    // The listeners are removed before the references are dropped, so neither view keeps a
    // callback into the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
