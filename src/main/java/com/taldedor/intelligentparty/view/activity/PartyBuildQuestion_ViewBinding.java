/*
 * Attaches the question screen's title view, expandable list and back-button handler to the
 * layout, and detaches them in unbind. Each lookup throws if its id is missing or has the wrong
 * type. The back view is stored for unbind. A second unbind call throws because the target is
 * already cleared.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBuildQuestion_ViewBinding implements Unbinder {
  private PartyBuildQuestion target;

  /**
   * Held so unbind can clear its click listener.
   */
  private View backView;

  public PartyBuildQuestion_ViewBinding(final PartyBuildQuestion target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.elv_list = Utils.findRequiredViewAsType(source, R.id.elv_list, "field 'elv_list'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
    backView = view;
    // Quick repeat taps are filtered out before closeActivity runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartyBuildQuestion target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.elv_list = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
