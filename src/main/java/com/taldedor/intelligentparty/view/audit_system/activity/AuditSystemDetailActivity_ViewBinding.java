/*
 * Binds AuditSystemDetailActivity's title, tab layout and pager from its inflated layout and wires
 * iv_back to the activity's no-argument onViewClicked(). backView is kept only so unbind can
 * remove that listener. unbind throws if called a second time.
 */
package com.taldedor.intelligentparty.view.audit_system.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class AuditSystemDetailActivity_ViewBinding implements Unbinder {
  private AuditSystemDetailActivity target;

  private View backView;

  public AuditSystemDetailActivity_ViewBinding(final AuditSystemDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    // iv_back has no activity field, so it is found as a plain View. A missing id throws, naming
    // the handler from the quoted text.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores clicks that arrive before the re-enable posted after the
    // previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuditSystemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeat call hit the check above.
    this.target = null;

    target.tvTitle = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
