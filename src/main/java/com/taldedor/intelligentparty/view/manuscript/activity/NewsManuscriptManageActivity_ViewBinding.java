/*
 * Binds NewsManuscriptManageActivity's title and bottom navigation bar by id and routes back-view
 * taps to onViewClicked(). unbind() clears these and throws if the binding was already cleared.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class NewsManuscriptManageActivity_ViewBinding implements Unbinder {
  private NewsManuscriptManageActivity target;

  private View backView;

  public NewsManuscriptManageActivity_ViewBinding(final NewsManuscriptManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws, naming the field, if the layout lacks this id or the view is not a
    // BottomNavigationBar.
    target.bnbBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bnbBottomNavigationBar'", BottomNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsManuscriptManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.bnbBottomNavigationBar = null;

    // Detaches the listener so the back view no longer holds the captured activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
