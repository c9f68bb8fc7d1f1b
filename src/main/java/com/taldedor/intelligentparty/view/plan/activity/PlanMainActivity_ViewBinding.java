/*
 * Connects PlanMainActivity's annotated fields to views in the inflated layout and routes clicks
 * on the more, search and back icons to onViewClicked; unbind undoes both so the views no longer
 * reach the activity.
 */
package com.taldedor.intelligentparty.view.plan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class PlanMainActivity_ViewBinding implements Unbinder {
  private PlanMainActivity target;

  /**
   * Click-bearing views are kept so unbind can remove their listeners.
   */
  private View ivMoreView;

  private View ivIcon2View;

  private View ivBackView;

  public PlanMainActivity_ViewBinding(final PlanMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw when the id is absent from the layout, using
    // the quoted text in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    ivIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.bnbBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bnbBottomNavigationBar'", BottomNavigationBar.class);
    // The back icon has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanMainActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.ivIcon2 = null;
    target.flLayout = null;
    target.bnbBottomNavigationBar = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivIcon2View.setOnClickListener(null);
    ivIcon2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
