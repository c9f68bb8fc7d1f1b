/*
 * Binds the tab layout, pager, title and two toolbar icons of InviteManuscriptsActivity, and sends
 * clicks on the more, search-icon and back views to its onViewClicked. The three clickable views
 * are kept in private fields, so unbind can remove their listeners after nulling the activity's
 * fields. Any required view that is missing from source, or of another type, makes the constructor
 * throw.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class InviteManuscriptsActivity_ViewBinding implements Unbinder {
  private InviteManuscriptsActivity target;

  private View viewMore;

  private View viewIcon2;

  private View viewBack;

  public InviteManuscriptsActivity_ViewBinding(final InviteManuscriptsActivity target, View source
  ) {
    this.target = target;

    View view;
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both a field and a method because this view is stored in ivMore and
    // also given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteManuscriptsActivity target = this.target;
    // A null target means unbind already ran; calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.ivIcon2 = null;

    // Detaching the listeners releases the activity held by each anonymous listener.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewIcon2.setOnClickListener(null);
    viewIcon2 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
