/*
 * Connects the layout of SecretaryQuarterlyReportActivity to its fields. It looks up the title
 * text, the two icons and the bottom navigation bar, and sends clicks on the search icon, add icon
 * and back icon to onViewClicked through debouncing listeners. It keeps the three clicked views so
 * that unbind can remove their listeners and clear the fields; a second unbind throws.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class SecretaryQuarterlyReportActivity_ViewBinding implements Unbinder {
  private SecretaryQuarterlyReportActivity target;

  private View viewIcon2;

  private View viewMore;

  private View viewBack;

  /**
   * Every lookup is required, so a layout without one of these ids fails here, with the quoted
   * name in the message.
   */
  public SecretaryQuarterlyReportActivity_ViewBinding(final SecretaryQuarterlyReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_icon2 and iv_more are each both a field and a click target, so the found view is cast for
    // the field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIcon2 = view;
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
    // The bottom bar is only a field; its tab clicks go through the listener set in the activity's
    // initListener.
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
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
    SecretaryQuarterlyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.tvTitle = null;
    target.ivIcon2 = null;
    target.ivMore = null;
    target.bottomNavigationBar = null;

    // Removing the listeners drops the references that the views hold back to the activity.
    viewIcon2.setOnClickListener(null);
    viewIcon2 = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
