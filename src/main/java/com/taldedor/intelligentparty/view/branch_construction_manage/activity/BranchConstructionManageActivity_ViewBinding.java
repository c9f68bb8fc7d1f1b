/*
 * Connects a BranchConstructionManageActivity to its inflated layout. The constructor finds the
 * title text, the second icon, the more icon and the bottom navigation bar, and stores them in the
 * activity's fields. It also makes taps on the back, second icon and more views all call the
 * activity's onViewClicked with the tapped view. The clickable views are kept in private fields so
 * that unbind can detach their listeners later. unbind may run only once, and a second call
 * throws.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class BranchConstructionManageActivity_ViewBinding implements Unbinder {
  private BranchConstructionManageActivity target;

  /**
   * The back view has no field in the activity, so it is held here only so unbind can remove its
   * listener.
   */
  private View viewIvBack;

  private View viewIvIcon2;

  private View viewIvMore;

  public BranchConstructionManageActivity_ViewBinding(final BranchConstructionManageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and each one is copied into its own private field
    // before the variable moves on.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIvIcon2 = view;
    // Every listener here extends the same debouncing base, so quick repeated taps do not each
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bnbBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bnbBottomNavigationBar'", BottomNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BranchConstructionManageActivity target = this.target;
    // A null target means unbind has already run, and this check stops a second call before it
    // touches cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.tvTitle = null;
    target.ivIcon2 = null;
    target.ivMore = null;
    target.bnbBottomNavigationBar = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewIvIcon2.setOnClickListener(null);
    viewIvIcon2 = null;

    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
