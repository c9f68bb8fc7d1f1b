/*
 * Connects the tabbed list screen's layout to its fields. The title, tab layout and pager are
 * looked up by id. The add icon (iv_more), the search icon (iv_icon2) and the back icon each get a
 * listener that forwards the tapped View to onViewClicked. unbind clears the fields and removes
 * the three listeners, and it throws if called a second time.
 */
package com.taldedor.intelligentparty.view.organization_develop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class OrganizationDevelopActivity_ViewBinding implements Unbinder {
  private OrganizationDevelopActivity target;

  /**
   * The three click views are held here only so unbind can detach their listeners. The back icon
   * has no field on the activity.
   */
  private View ivMoreView;

  private View ivIcon2View;

  private View ivBackView;

  public OrganizationDevelopActivity_ViewBinding(final OrganizationDevelopActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
    // iv_more is bound to the field ivAdd, and iv_icon2 below is bound to ivSearch, so the id
    // names differ from the field names.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_more, "field 'ivAdd'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_icon2, "field 'ivSearch'", ImageView.class);
    ivIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationDevelopActivity target = this.target;
    // Guards against a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivAdd = null;
    target.ivSearch = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivIcon2View.setOnClickListener(null);
    ivIcon2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
