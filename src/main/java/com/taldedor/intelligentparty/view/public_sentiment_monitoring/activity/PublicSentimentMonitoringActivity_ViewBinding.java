/*
 * Connects the views of a PublicSentimentMonitoringActivity layout to that activity's fields, and
 * routes clicks on the second icon, the more button and the back button to its onViewClicked
 * handler. The constructor looks up each view under a source root, and it must run before the
 * activity uses those fields. Later, unbind clears the fields and detaches the listeners. It may
 * run only once per instance.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class PublicSentimentMonitoringActivity_ViewBinding implements Unbinder {
  private PublicSentimentMonitoringActivity target;

  /**
   * Held so unbind can remove the click listener; the same holds for the other two view fields
   * below.
   */
  private View ivIcon2View;

  private View ivMoreView;

  private View ivBackView;

  public PublicSentimentMonitoringActivity_ViewBinding(final PublicSentimentMonitoringActivity target,
      View source) {
    this.target = target;

    View view;
    // This is a required lookup, so a layout without this id, or with a view of another type here,
    // fails at once rather than later through a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    ivIcon2View = view;
    // The debouncing listener drops a repeated click that comes right after the previous one, so
    // one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    // The back button gets a listener but no activity field, so this reference is the only one
    // kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublicSentimentMonitoringActivity target = this.target;
    // A second call finds target already null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon2 = null;
    target.ivMore = null;
    target.bottomNavigationBar = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    ivIcon2View.setOnClickListener(null);
    ivIcon2View = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
