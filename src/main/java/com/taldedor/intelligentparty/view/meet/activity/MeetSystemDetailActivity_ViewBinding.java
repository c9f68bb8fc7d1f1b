/*
 * Connects MeetSystemDetailActivity to its inflated layout. The title, tab layout and pager are
 * only looked up and stored. The search icon, more icon, commit text and back view also forward
 * clicks to onViewClicked. Search, more and commit are stored as activity fields after a
 * type-checked cast, while back is kept only for its listener. unbind clears the six fields and
 * four listeners, and fails if it is called twice.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MeetSystemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null means the bindings are already released.
   */
  private MeetSystemDetailActivity target;

  private View moreView;

  private View searchView;

  private View commitView;

  private View backView;

  public MeetSystemDetailActivity_ViewBinding(final MeetSystemDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is fetched once and used both for the field and for the listener; castView checks
    // that it is an ImageView, and the description names it if the check fails.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_icon2, "field 'ivSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager get fields only, with no click handling.
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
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
    MeetSystemDetailActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSearch = null;
    target.ivMore = null;
    target.tvCommit = null;
    target.tlTabLayout = null;
    target.viewPager = null;

    // The listeners are detached so the views no longer hold the anonymous classes that capture
    // target.
    searchView.setOnClickListener(null);
    searchView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
