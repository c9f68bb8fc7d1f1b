/*
 * Connects the detail fragment's title, web view, time labels, file count label and file grid to
 * their views by id. The constructor takes them from the fragment's root view and fails on any id
 * that is absent or whose view has another type. unbind detaches the fragment and nulls each field
 * so the fragment no longer refers to those views. A second call to unbind throws.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraiseDiscussionDetailFragment_ViewBinding implements Unbinder {
  private AppraiseDiscussionDetailFragment target;

  public AppraiseDiscussionDetailFragment_ViewBinding(AppraiseDiscussionDetailFragment target,
      View source) {
    this.target = target;

    target.tvAppraiseDiscussionTitle = Utils.findRequiredViewAsType(source, R.id.tv_appraise_discussion_title, "field 'tvAppraiseDiscussionTitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppraiseDiscussionDetailFragment target = this.target;
    // target is nulled just below, so this check is what makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppraiseDiscussionTitle = null;
    target.wvContent = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvFile = null;
    target.rvFile = null;
  }
}
