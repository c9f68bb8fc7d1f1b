/*
 * Ties a ManuscriptManageActivity to its inflated layout through ButterKnife. The constructor
 * looks up the title, tab layout, view pager and commit views by id and writes them into the
 * activity's fields. It then sends taps on the commit and back views to filter() and close().
 * unbind() reverses all of this and works once per binding.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class ManuscriptManageActivity_ViewBinding implements Unbinder {
  private ManuscriptManageActivity target;

  /**
   * Kept only so unbind() can detach the listener set here. The activity's tv_commit field is the
   * same view but is cleared separately.
   */
  private View commitView;

  private View backView;

  public ManuscriptManageActivity_ViewBinding(final ManuscriptManageActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the tv_commit field and the filter() handler, so the view is fetched
    // untyped and cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'filter'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ManuscriptManageActivity target = this.target;
    // A second unbind() finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tv_commit = null;

    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
