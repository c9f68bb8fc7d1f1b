/*
 * Assigns the views found under a source view to CadreInstitutionActivity's fields, and forwards
 * clicks on three views to its onViewClicked through debouncing listeners. The constructor records
 * the target and each clickable view. unbind clears the four fields and removes the listeners, and
 * it can run only once.
 */
package com.taldedor.intelligentparty.view.cadre_institution.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class CadreInstitutionActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also serves as the guard against a second unbind.
   */
  private CadreInstitutionActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View viewIvIcon2;

  private View viewIvBack;

  private View viewIvMore;

  public CadreInstitutionActivity_ViewBinding(CadreInstitutionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    // iv_icon2 is both stored in the ivIcon2 field and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIvIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and iv_more are looked up only to attach click listeners; the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CadreInstitutionActivity target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.ivIcon2 = null;

    // After this, clicks on these views no longer call into the activity whose fields were just
    // cleared.
    viewIvIcon2.setOnClickListener(null);
    viewIvIcon2 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
