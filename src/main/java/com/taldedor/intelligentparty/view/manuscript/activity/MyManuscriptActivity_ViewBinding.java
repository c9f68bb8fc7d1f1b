/*
 * Injects MyManuscriptActivity's title, tab layout and view pager by id and forwards back-view
 * taps to close(). unbind() undoes both and throws if it is called again.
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

public class MyManuscriptActivity_ViewBinding implements Unbinder {
  private MyManuscriptActivity target;

  /**
   * Kept only for unbind(), since the back view has no matching field in the activity.
   */
  private View backView;

  public MyManuscriptActivity_ViewBinding(final MyManuscriptActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the description string, if the id is absent or the view
    // has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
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
    MyManuscriptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener also drops the anonymous class's captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
