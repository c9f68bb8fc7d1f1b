/*
 * Wires the activity's views once its layout exists. It finds the title, the bottom bar and two
 * icons by id, stores them in the activity's fields, and gives the search, more and back views
 * click listeners that all call onViewClicked. The views that received listeners are kept so
 * unbind can detach them. unbind also clears the activity's fields and can succeed only once per
 * binding.
 */
package com.taldedor.intelligentparty.view.three_meet_one_class_implement.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class ThreeMeetOneClassImplementActivity_ViewBinding implements Unbinder {
  private ThreeMeetOneClassImplementActivity target;

  private View viewIvIcon2;

  private View viewIvMore;

  /**
   * Back has no field on the activity, so this reference exists only to remove its listener in
   * unbind.
   */
  private View viewIvBack;

  public ThreeMeetOneClassImplementActivity_ViewBinding(final ThreeMeetOneClassImplementActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bnbBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bnbBottomNavigationBar'", BottomNavigationBar.class);
    // The message names the field and method tied to this id and is used when the view cannot be
    // found.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIvIcon2 = view;
    // A debounced listener, so a second quick click is dropped before it reaches onViewClicked.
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
    ThreeMeetOneClassImplementActivity target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.bnbBottomNavigationBar = null;
    target.ivIcon2 = null;
    target.ivMore = null;

    viewIvIcon2.setOnClickListener(null);
    viewIvIcon2 = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
