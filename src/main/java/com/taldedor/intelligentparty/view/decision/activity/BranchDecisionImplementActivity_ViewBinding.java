/*
 * Looks up the activity's views by id, stores them in its fields, and routes clicks on iv_more,
 * iv_icon2 and iv_back to onViewClicked. It keeps the three clicked views so that unbind can
 * remove their listeners later. unbind clears every field, and it can run only once.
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

public class BranchDecisionImplementActivity_ViewBinding implements Unbinder {
  private BranchDecisionImplementActivity target;

  private View viewIvMore;

  private View viewIvIcon2;

  private View viewIvBack;

  public BranchDecisionImplementActivity_ViewBinding(final BranchDecisionImplementActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws an IllegalStateException naming the field and method when the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIvIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.bnbBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bnbBottomNavigationBar'", BottomNavigationBar.class);
    // iv_back is looked up only for its click listener. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BranchDecisionImplementActivity target = this.target;
    // target becomes null in the next step, so a second call to unbind throws instead of clearing
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.ivIcon2 = null;
    target.flLayout = null;
    target.bnbBottomNavigationBar = null;

    // Removing the listeners drops their reference to the activity, which the listener objects
    // still hold.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvIcon2.setOnClickListener(null);
    viewIvIcon2 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
