/*
 * Puts the file row's name and delete views into the holder when constructed and releases them in
 * unbind().
 */
package com.taldedor.intelligentparty.view.decision.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * Fills the row views of AddDecisionImplementFileAdapter.ViewHolder by id. A missing id or a different view type fails at bind
 * time.
 */
public class AddDecisionImplementFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddDecisionImplementFileAdapter.ViewHolder target;

  public AddDecisionImplementFileAdapter$ViewHolder_ViewBinding(AddDecisionImplementFileAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    AddDecisionImplementFileAdapter.ViewHolder target = this.target;
    // The reference is dropped before the fields are cleared, so a second unbind() call finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvDelete = null;
  }
}
