/*
 * Binds NoticeActivity to its layout. The constructor assigns the title TextView, the bottom
 * navigation bar and the search ImageView to the activity's fields. Debounced clicks on the
 * search, more and back icons all go to the single submit method, which tells them apart by view
 * id. unbind nulls the three fields and removes all three listeners, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  /**
   * The three click views are kept so unbind can remove their listeners.
   */
  private View ivSearchView;

  private View ivMoreView;

  private View ivBackView;

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    // The search icon is looked up once and serves both as the ivSearch field, cast to ImageView,
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivSearch' and method 'submit'");
    target.ivSearch = Utils.castView(view, R.id.iv_icon2, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    // iv_more and iv_back get no field; they only route their clicks to submit.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'submit'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'submit'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.bottomNavigationBar = null;
    target.ivSearch = null;

    // Each anonymous listener holds target, so all three are removed along with the fields.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
