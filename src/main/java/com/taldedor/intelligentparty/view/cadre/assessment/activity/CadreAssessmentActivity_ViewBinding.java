/*
 * Connects CadreAssessmentActivity's annotated view fields to its inflated layout and forwards
 * clicks on the icon, more and back views to onViewClicked. The constructor looks up each required
 * view, assigns the fields and attaches the listeners. It keeps the clickable views so that unbind
 * can later detach their listeners and clear every field.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class CadreAssessmentActivity_ViewBinding implements Unbinder {
  private CadreAssessmentActivity target;

  private View ivIcon2View;

  private View ivMoreView;

  /**
   * The back view has no field in the activity; this reference exists only so unbind can clear its
   * listener.
   */
  private View ivBackView;

  public CadreAssessmentActivity_ViewBinding(final CadreAssessmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is absent or has another
    // type, so layout mismatches fail at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    ivIcon2View = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the main thread has
    // moved past the current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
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
    CadreAssessmentActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon2 = null;
    target.ivMore = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;

    // Listeners are removed as well as fields, so these views stop holding the activity through
    // their anonymous listeners.
    ivIcon2View.setOnClickListener(null);
    ivIcon2View = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
