/*
 * Binds DecisionImplementActivity's views and click handlers: the constructor looks up each
 * required view in source, stores it in the activity's fields, and routes clicks on the back, add
 * and search icons to onViewClicked. The clickable views are also kept here so unbind can remove
 * their listeners.
 */
package com.taldedor.intelligentparty.view.decision.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class DecisionImplementActivity_ViewBinding implements Unbinder {
  private DecisionImplementActivity target;

  private View viewIvMore;

  private View viewIvIcon2;

  private View viewIvBack;

  public DecisionImplementActivity_ViewBinding(final DecisionImplementActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field in the message, if the view is absent from the
    // layout or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly before passing one on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIvIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.bnbBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bnbBottomNavigationBar'", BottomNavigationBar.class);
    // The back button has no field in the activity, so only this binding keeps its view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DecisionImplementActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.ivIcon2 = null;
    target.flLayout = null;
    target.bnbBottomNavigationBar = null;

    // Listeners are removed because the anonymous handlers hold the activity through target.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvIcon2.setOnClickListener(null);
    viewIvIcon2 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
