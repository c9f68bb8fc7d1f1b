/*
 * Binds MainDutyActivity's title, search icon, more icon and bottom bar fields from a root view,
 * and routes clicks on the search, more and back views to its onViewClicked. unbind clears all of
 * this so the activity no longer holds these views.
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class MainDutyActivity_ViewBinding implements Unbinder {
  private MainDutyActivity target;

  private View viewIcon2;

  private View viewMore;

  private View viewBack;

  /**
   * Each required lookup throws if the id is missing or has the wrong type, and the quoted field
   * or method name appears in the message.
   */
  public MainDutyActivity_ViewBinding(final MainDutyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIcon2 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bnbBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bnbBottomNavigationBar'", BottomNavigationBar.class);
    // The back view has no field on the activity; only its listener is set, and the view is kept
    // in viewBack so unbind can remove it.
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
    MainDutyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon2 = null;
    target.ivMore = null;
    target.bnbBottomNavigationBar = null;

    viewIcon2.setOnClickListener(null);
    viewIcon2 = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
