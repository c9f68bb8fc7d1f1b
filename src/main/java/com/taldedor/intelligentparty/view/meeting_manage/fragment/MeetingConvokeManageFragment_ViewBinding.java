/*
 * Looks up the tab bar and pager of MeetingConvokeManageFragment by id when constructed, and sets
 * them to null in unbind, which throws if called twice.
 */
package com.taldedor.intelligentparty.view.meeting_manage.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class MeetingConvokeManageFragment_ViewBinding implements Unbinder {
  private MeetingConvokeManageFragment target;

  public MeetingConvokeManageFragment_ViewBinding(MeetingConvokeManageFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or of another type, so the layout must define both ids.
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeetingConvokeManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.vpViewPager = null;
  }
}
