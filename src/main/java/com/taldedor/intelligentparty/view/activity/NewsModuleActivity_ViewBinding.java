/*
 * Wires NewsModuleActivity to its layout. The constructor finds the title, tab layout, pager and
 * empty-state views by id and assigns them to the activity's fields. It then sends debounced
 * clicks on the back icon to close. unbind nulls those fields and removes the listener; a second
 * call throws IllegalStateException because target is already null.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class NewsModuleActivity_ViewBinding implements Unbinder {
  private NewsModuleActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View ivBackView;

  public NewsModuleActivity_ViewBinding(final NewsModuleActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    NewsModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ll_no_data = null;

    // The anonymous listener captures target, so removing it releases that reference too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
