/*
 * Connects VideoManuscriptDetailActivity to its layout. The constructor looks up each view by id
 * in source, casts it, and stores it in the matching activity field. It also wires tv_commit and
 * iv_back to onViewClicked through DebouncingOnClickListener. unbind reverses all of this and may
 * run only once.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class VideoManuscriptDetailActivity_ViewBinding implements Unbinder {
  private VideoManuscriptDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View commitView;

  private View backView;

  public VideoManuscriptDetailActivity_ViewBinding(final VideoManuscriptDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when a required view is missing or
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvManuscriptTitle = Utils.findRequiredViewAsType(source, R.id.tv_manuscript_title, "field 'tvManuscriptTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVideoUrl = Utils.findRequiredViewAsType(source, R.id.tv_video_url, "field 'tvVideoUrl'", TextView.class);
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
    VideoManuscriptDetailActivity target = this.target;
    // A null target means unbind has already run, so a second call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvManuscriptTitle = null;
    target.tvType = null;
    target.tvDeptName = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvVideoUrl = null;

    // Removing the listeners stops the views from holding the activity after the fields are
    // cleared.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
