/*
 * Connects FGGBActivity to its layout. The constructor finds the tab bar, pager, two toolbar icons
 * and title, stores them on the activity, and sends clicks on iv_more, iv_icon2 and iv_back to the
 * activity's onViewClicked. unbind clears those fields and detaches the three click listeners. It
 * throws if called a second time.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class FGGBActivity_ViewBinding implements Unbinder {
  private FGGBActivity target;

  private View viewIvMore;

  private View viewIvIcon2;

  /**
   * iv_back has no field on the activity, so this reference is the only way unbind can reach that
   * view to remove its listener.
   */
  private View viewIvBack;

  public FGGBActivity_ViewBinding(final FGGBActivity target, View source) {
    this.target = target;

    View view;
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    // The view is looked up once and then cast, because the same view is both stored in ivMore and
    // given a click listener. A missing id throws at binding time, with the quoted description in
    // the message.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIvIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FGGBActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so the fields below are
    // not touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.ivMore = null;
    target.ivIcon2 = null;
    target.tvTitle = null;

    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvIcon2.setOnClickListener(null);
    viewIvIcon2 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
