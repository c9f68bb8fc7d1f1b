/*
 * Binds the collection-detail activity. The constructor finds the title, tab layout and view pager
 * in the root view and stores them in the activity's fields, and it routes debounced clicks on the
 * back icon to onViewClicked. unbind nulls those fields, removes the back icon's listener and
 * refuses to run twice.
 */
package com.taldedor.intelligentparty.view.issues.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class IssuesCollectionDetailActivity_ViewBinding implements Unbinder {
  private IssuesCollectionDetailActivity target;

  /**
   * Stored so unbind can remove the click listener set on the back icon.
   */
  private View viewIvBack;

  public IssuesCollectionDetailActivity_ViewBinding(final IssuesCollectionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IssuesCollectionDetailActivity target = this.target;
    // The first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
