/*
 * Attaches the constitution screen's title view, grid and back-button handler to the layout, and
 * detaches them in unbind. Each lookup throws if its id is missing or has the wrong type. The back
 * view is stored so its listener can be removed. unbind clears the target first, so calling it
 * again throws.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyConstitutionActivity_ViewBinding implements Unbinder {
  private PartyConstitutionActivity target;

  /**
   * Held so unbind can detach the back-button listener.
   */
  private View backView;

  public PartyConstitutionActivity_ViewBinding(final PartyConstitutionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.party_rules_gridview, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Taps in quick succession are dropped before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PartyConstitutionActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gridView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
