/*
 * Binds the five views of one address-search row holder by id from a root view, and clears them
 * again on unbind. The constructor fills the holder's fields in one pass, and unbind hands them
 * back to null, so the holder can be let go with its layout.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddressListSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListSearchAdapter.ViewHolder target;

  public AddressListSearchAdapter$ViewHolder_ViewBinding(AddressListSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // quoted text names the field in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressListSearchAdapter.ViewHolder target = this.target;
    // Only the first unbind finds a target. A second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvPost = null;
    target.line = null;
    target.llLayout = null;
  }
}
