/*
 * Binds the views of IncorruptGovernmentTalkActivity with ButterKnife and routes its three
 * clickable views to the activity's shared onViewClicked. The tapped view is passed along so the
 * activity can switch on its id. unbind clears the fields and detaches the listeners again.
 */
package com.taldedor.intelligentparty.view.incorrupt_government_talk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class IncorruptGovernmentTalkActivity_ViewBinding implements Unbinder {
  private IncorruptGovernmentTalkActivity target;

  /**
   * These views are held for unbind, which detaches the listeners from all three.
   */
  private View ivIcon2View;

  private View ivMoreView;

  private View ivBackView;

  public IncorruptGovernmentTalkActivity_ViewBinding(final IncorruptGovernmentTalkActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    View view;
    // iv_icon2 and iv_more are both fields and click sources. Each is looked up once, cast to
    // ImageView for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    ivIcon2View = view;
    // Each listener forwards p0, the clicked view, so one handler can serve all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is a click source only, so it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncorruptGovernmentTalkActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.ivIcon2 = null;
    target.ivMore = null;

    // The anonymous listeners refer to the activity through target, so removing them drops those
    // references along with the views.
    ivIcon2View.setOnClickListener(null);
    ivIcon2View = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
