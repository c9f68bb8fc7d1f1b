/*
 * Attaches TaskSystemActivity's title, its two toolbar icons and its bottom navigation bar by id.
 * Clicks on the iv_icon2 view, the more icon and the back icon go to onViewClicked through
 * debouncing listeners. unbind reverses this by nulling the activity's fields, removing each
 * listener and clearing its own references.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class TaskSystemActivity_ViewBinding implements Unbinder {
  private TaskSystemActivity target;

  /**
   * These three views are kept only so unbind can detach the listeners set in the constructor.
   */
  private View icon2View;

  private View moreView;

  private View backView;

  public TaskSystemActivity_ViewBinding(final TaskSystemActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivIcon2 and ivMore each use a single lookup for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    icon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The navigation bar gets a field but no click listener here; the activity wires tab selection
    // itself.
    target.bnbBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bnbBottomNavigationBar'", BottomNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskSystemActivity target = this.target;
    // Nulling target right after the check makes a repeated unbind throw IllegalStateException
    // rather than dereference cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon2 = null;
    target.ivMore = null;
    target.bnbBottomNavigationBar = null;

    icon2View.setOnClickListener(null);
    icon2View = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
