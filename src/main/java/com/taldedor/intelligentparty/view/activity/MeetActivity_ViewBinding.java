/*
 * Connects MeetActivity's title, tabs, pager and add button to the root view, routes add and back
 * clicks to submit and closeActivity, and reverses all of it in unbind.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class MeetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the binding was already released.
   */
  private MeetActivity target;

  /**
   * viewAdd and viewBack are kept so unbind can remove the click listeners set on them.
   */
  private View viewAdd;

  private View viewBack;

  public MeetActivity_ViewBinding(final MeetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source, so layout mismatches fail at
    // bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'submit'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewAdd = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap starts at most one
    // AddMeetActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    // img_back gets no field; only its click is bound, to closeActivity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeetActivity target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tab = null;
    target.viewpager = null;
    target.ivAdd = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // handlers.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
