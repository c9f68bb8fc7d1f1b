/*
 * Fills the four view fields of an index row holder by looking each one up under its resource id
 * in the row view, and empties them again on unbind. Each lookup is a required one that takes the
 * field name to quote in its error. Unbind may be called only once per binding: it nulls the held
 * holder, so a second call throws.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OrganizationDevelopIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrganizationDevelopIndexAdapter.ViewHolder viewHolder;

  public OrganizationDevelopIndexAdapter$ViewHolder_ViewBinding(
      OrganizationDevelopIndexAdapter.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    viewHolder.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);
    viewHolder.etTarget = Utils.findRequiredViewAsType(view, R.id.et_target, "field 'etTarget'", EditText.class);
    viewHolder.tvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewHolder.viewBottomLine = Utils.findRequiredView(view, R.id.view_bottom_line, "field 'viewBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationDevelopIndexAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields is what marks this binding as spent for the check
    // above.
    this.viewHolder = null;

    viewHolder.etName = null;
    viewHolder.etTarget = null;
    viewHolder.tvDelete = null;
    viewHolder.viewBottomLine = null;
  }
}
