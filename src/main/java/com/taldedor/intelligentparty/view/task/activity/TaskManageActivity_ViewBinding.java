/*
 * Binds the five views of the task management layout to TaskManageActivity's fields. Taps on the
 * search, add and back icons are sent to its onClick. unbind later clears every field and
 * listener, and may run only once.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.flyco.tablayout.SlidingTabLayout;

public class TaskManageActivity_ViewBinding implements Unbinder{
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private TaskManageActivity target;

  /**
   * These three views are kept only so unbind can remove the listeners set on them.
   */
  private View viewIvIcon2;

  private View viewIvBack;

  private View viewIvMore;

  @UiThread
  public TaskManageActivity_ViewBinding(final TaskManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
    // Looked up as a plain view first, so the same instance can be cast into the ivSearch field
    // and receive the click listener; the description text appears in the error raised if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_icon2, "field 'ivSearch'", ImageView.class);
    viewIvIcon2 = view;
    // The debouncing listener drops a tap that follows another too quickly and forwards the view,
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_more, "field 'ivAdd'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon has no field, only a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskManageActivity target = this.target;
    // target was nulled by the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the references between the activity and
    // its views in both directions.
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivSearch = null;
    target.ivAdd = null;

    viewIvIcon2.setOnClickListener(null);
    viewIvIcon2 = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
