/*
 * Binds the single file-name view of a FileResourceDetailExtraFileAdapter row holder and clears it
 * on unbind. A second unbind throws, because target is already null by then.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FileResourceDetailExtraFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FileResourceDetailExtraFileAdapter.ViewHolder target;

  public FileResourceDetailExtraFileAdapter$ViewHolder_ViewBinding(
      FileResourceDetailExtraFileAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no such id or the view is not a TextView.
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
  }

  @Override
  public void unbind() {
    FileResourceDetailExtraFileAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
  }
}
