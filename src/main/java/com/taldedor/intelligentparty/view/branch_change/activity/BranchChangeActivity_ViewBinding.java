/*
 * Binds BranchChangeActivity to its layout. The constructor looks up each bound view in source and
 * assigns it to the activity's fields. It routes clicks on the back, search and more icons to
 * onViewClicked through debouncing listeners, and unbind reverses all of this. Each lookup throws
 * if its id is missing from the layout.
 */
package com.taldedor.intelligentparty.view.branch_change.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class BranchChangeActivity_ViewBinding implements Unbinder {
  private BranchChangeActivity target;

  private View ivIcon2View;

  private View ivMoreView;

  /**
   * The back icon has no field in the activity, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View ivBackView;

  public BranchChangeActivity_ViewBinding(final BranchChangeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names the field and method and is used in the error thrown when the
    // view is absent.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    ivIcon2View = view;
    // A debouncing listener drops repeat clicks until the main thread re-enables it, so a double
    // tap opens the search screen once.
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
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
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
    BranchChangeActivity target = this.target;
    // Unbinding may happen once: a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon2 = null;
    target.ivMore = null;
    target.bottomNavigationBar = null;

    // Clearing the listeners drops the views' hold on the activity through the inner click
    // classes.
    ivIcon2View.setOnClickListener(null);
    ivIcon2View = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
