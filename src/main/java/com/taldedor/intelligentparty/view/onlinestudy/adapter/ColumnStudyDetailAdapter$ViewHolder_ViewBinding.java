/*
 * Fills the four view fields of a ColumnStudyDetailAdapter.ViewHolder from a row's view when
 * constructed, and sets them back to null on unbind. ButterKnife.bind finds this class by the
 * holder's binary class name plus the _ViewBinding suffix, so the two class names must stay
 * paired.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ColumnStudyDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until the first unbind, which relies on it to detect a repeated
   * call.
   */
  private ColumnStudyDetailAdapter.ViewHolder holder;

  public ColumnStudyDetailAdapter$ViewHolder_ViewBinding(ColumnStudyDetailAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // A missing id or wrong view class makes the lookup throw an exception that names the field.
    holder.tvResourceName = Utils.findRequiredViewAsType(source, R.id.tv_resource_name, "field 'tvResourceName'", TextView.class);
    holder.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
    holder.tvUnlearnNum = Utils.findRequiredViewAsType(source, R.id.tv_unlearn_num, "field 'tvUnlearnNum'", TextView.class);
    holder.ivResourceType = Utils.findRequiredViewAsType(source, R.id.iv_resource_type, "field 'ivResourceType'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColumnStudyDetailAdapter.ViewHolder holder = this.holder;
    // Calling unbind twice lands here, because the first call set the reference to null.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling the fields lets the row's views be released even if the holder is kept.
    holder.tvResourceName = null;
    holder.tvColumnName = null;
    holder.tvUnlearnNum = null;
    holder.ivResourceType = null;
  }
}
