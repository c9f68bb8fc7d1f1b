/*
 * Butter Knife binding for PartyRulesFragment: the constructor finds the grid by id in the
 * inflated view and stores it in the fragment's field, failing if the view is absent; unbind nulls
 * the field and throws if called a second time.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyRulesFragment_ViewBinding implements Unbinder {
  private PartyRulesFragment target;

  public PartyRulesFragment_ViewBinding(PartyRulesFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.party_rules_gridview, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    PartyRulesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
