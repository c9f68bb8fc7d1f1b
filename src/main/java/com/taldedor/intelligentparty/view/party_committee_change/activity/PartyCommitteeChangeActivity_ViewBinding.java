/*
 * Wires PartyCommitteeChangeActivity to its layout. tvTitle and bottomNavigationBar get their
 * views by id. The search icon, add icon and back button send their clicks to onViewClicked, and
 * the first two also fill ivIcon2 and ivMore. unbind clears these fields and listeners.
 */
package com.taldedor.intelligentparty.view.party_committee_change.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class PartyCommitteeChangeActivity_ViewBinding implements Unbinder {
  private PartyCommitteeChangeActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners. The back button has
   * no activity field, so this is its only reference.
   */
  private View viewIvBack;

  private View viewIvIcon2;

  private View viewIvMore;

  public PartyCommitteeChangeActivity_ViewBinding(final PartyCommitteeChangeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has a different type, and
    // names the field or method in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIvIcon2 = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled, so a
    // fast double tap starts the search or add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bar is bound by type, so a layout that uses another view class for this id fails here
    // rather than later.
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartyCommitteeChangeActivity target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon2 = null;
    target.ivMore = null;
    target.bottomNavigationBar = null;

    // Detaching the listeners stops later clicks from reaching the closed activity.
    viewIvIcon2.setOnClickListener(null);
    viewIvIcon2 = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
