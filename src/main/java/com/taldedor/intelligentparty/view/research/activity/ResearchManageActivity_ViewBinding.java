/*
 * Connects ResearchManageActivity to its layout. The constructor looks up each required view by
 * id, assigns the activity's annotated fields, and routes clicks on the back, search and add views
 * to onViewClicked through debouncing listeners. unbind undoes this once by clearing the fields
 * and detaching the listeners, and a second call throws.
 */
package com.taldedor.intelligentparty.view.research.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class ResearchManageActivity_ViewBinding implements Unbinder {
  private ResearchManageActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own field has been
   * nulled.
   */
  private View viewIvMore;

  /**
   * The back view has no field on the activity, so this reference is the only way unbind can reach
   * it.
   */
  private View viewIvBack;

  private View viewIvIcon;

  public ResearchManageActivity_ViewBinding(final ResearchManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the failure message when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view along so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon'", ImageView.class);
    viewIvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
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
    ResearchManageActivity target = this.target;
    // Guards against unbinding twice; target is nulled right after, so any repeat call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.ivIcon = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;

    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
