/*
 * Connects the fragment's annotated view fields and click handler to the inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id and assigns it to the
 * target. Both buttons get a debouncing listener that forwards the click to onViewClicked. unbind
 * may run only once; it nulls the fields and listeners so the views are not held after the layout
 * is released.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class LeaderReplyFragment_ViewBinding implements Unbinder {
  private LeaderReplyFragment target;

  private View viewTvPublish;

  private View viewTvCorrect;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here rather than later
   * with a null view.
   */
  public LeaderReplyFragment_ViewBinding(final LeaderReplyFragment target, View source) {
    this.target = target;

    View view;
    target.tvReplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_reply_status, "field 'tvReplyStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    // The publish and correct views are kept in fields so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    viewTvPublish = view;
    // The debouncing listener drops rapid repeated taps, so a double tap cannot start two publish
    // requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_correct, "field 'tvCorrect' and method 'onViewClicked'");
    target.tvCorrect = Utils.castView(view, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    viewTvCorrect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LeaderReplyFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyStatus = null;
    target.tvName = null;
    target.tvDate = null;
    target.wvContent = null;
    target.llReply = null;
    target.tvPublish = null;
    target.tvCorrect = null;

    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
    viewTvCorrect.setOnClickListener(null);
    viewTvCorrect = null;
  }
}
