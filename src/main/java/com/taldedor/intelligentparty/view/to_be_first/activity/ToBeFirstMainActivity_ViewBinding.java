/*
 * Wires the views of ToBeFirstMainActivity and clears them again. The constructor looks up each
 * required view in source and assigns it to the activity. Three views are kept in fields here so
 * that unbind can later remove the click listeners this class installed. All three clicks call the
 * same target.onViewClicked, so that method has to tell them apart by view id. unbind clears the
 * activity's view fields and listeners and may run only once.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.taldedor.intelligentparty.R;

public class ToBeFirstMainActivity_ViewBinding implements Unbinder {
  private ToBeFirstMainActivity target;

  private View viewIvBack;

  private View viewIvMore;

  private View viewIvIcon2;

  public ToBeFirstMainActivity_ViewBinding(final ToBeFirstMainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with an exception when the id is absent from source, naming the
    // field in the message.
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIvIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field on the activity; only its click is bound, and it is kept in viewIvBack
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToBeFirstMainActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.ivIcon2 = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewIvMore.setOnClickListener(null);
    viewIvMore = null;

    viewIvIcon2.setOnClickListener(null);
    viewIvIcon2 = null;
  }
}
