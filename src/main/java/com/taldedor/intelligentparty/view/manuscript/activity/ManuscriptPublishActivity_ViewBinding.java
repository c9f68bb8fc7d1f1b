/*
 * Injects ManuscriptPublishActivity's title, tab layout, view pager and commit views by id. It
 * wires the commit and back views to the activity's filter() and close(), and unbind() clears all
 * of it.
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

public class ManuscriptPublishActivity_ViewBinding implements Unbinder {
  private ManuscriptPublishActivity target;

  /**
   * This field and backView hold the clicked views so that unbind() can remove their listeners
   * after the target reference is gone.
   */
  private View commitView;

  private View backView;

  public ManuscriptPublishActivity_ViewBinding(final ManuscriptPublishActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has the wrong type, findRequiredViewAsType
    // throws, and the message quotes the description string.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'filter'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    commitView = view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // reaches filter() once.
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
    ManuscriptPublishActivity target = this.target;
    // Guards against a repeat unbind(), because target is cleared on the next line.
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
