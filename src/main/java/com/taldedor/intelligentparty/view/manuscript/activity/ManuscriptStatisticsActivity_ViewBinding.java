/*
 * Binds ManuscriptStatisticsActivity's title and list views by id and sends taps on the back view
 * to close(). unbind() nulls those fields and removes the listener, and it throws if called a
 * second time.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ManuscriptStatisticsActivity_ViewBinding implements Unbinder {
  private ManuscriptStatisticsActivity target;

  /**
   * Only the back view is kept, because it is the one view given a listener that unbind() must
   * remove.
   */
  private View backView;

  public ManuscriptStatisticsActivity_ViewBinding(final ManuscriptStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ManuscriptStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeat call fails the check above.
    this.target = null;

    target.tvTitle = null;
    target.listView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
