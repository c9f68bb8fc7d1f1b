/*
 * Connects a MainActivity to the views of its layout. The constructor looks up each view by id,
 * stores it in the activity's fields and attaches the click handlers; unbind later undoes all of
 * it. The head image and the notice area both lead to the same notice method. findRequiredView and
 * findRequiredViewAsType fail with the given description when an id is missing from source, so a
 * layout that drops one of these ids breaks binding at once.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can take the click listener off this view again.
   */
  private View viewIvHeadTitle;

  private View viewRelativeNotice;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_title, "field 'ivHeadTitle' and method 'notice'");
    target.ivHeadTitle = Utils.castView(view, R.id.iv_head_title, "field 'ivHeadTitle'", ImageView.class);
    viewIvHeadTitle = view;
    // The debouncing listener drops taps that come in before the previous one has been handled, so
    // a quick double tap calls notice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notice(p0);
      }
    });
    target.main_notice_count = Utils.findRequiredViewAsType(source, R.id.main_notice_count, "field 'main_notice_count'", TextView.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_notice, "field 'rl_notice' and method 'notice'");
    target.rl_notice = Utils.castView(view, R.id.relative_notice, "field 'rl_notice'", RelativeLayout.class);
    viewRelativeNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notice(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadTitle = null;
    target.main_notice_count = null;
    target.bottomNavigationBar = null;
    target.rlTitleLayout = null;
    target.rl_notice = null;

    // The listeners are removed so these views no longer call into the activity after unbind.
    viewIvHeadTitle.setOnClickListener(null);
    viewIvHeadTitle = null;

    viewRelativeNotice.setOnClickListener(null);
    viewRelativeNotice = null;
  }
}
