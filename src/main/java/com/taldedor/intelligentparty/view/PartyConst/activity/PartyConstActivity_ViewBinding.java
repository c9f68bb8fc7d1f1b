/*
 * Connects the six @BindView fields of PartyConstActivity to views found under source, and clears
 * them again in unbind. unbind can run only once, because it clears target and throws on a second
 * call.
 */
package com.taldedor.intelligentparty.view.PartyConst.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartyConstActivity_ViewBinding implements Unbinder {
  private PartyConstActivity target;

  public PartyConstActivity_ViewBinding(PartyConstActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, and the
    // message names the field.
    target.recycleParty = Utils.findRequiredViewAsType(source, R.id.recycle_party, "field 'recycleParty'", RecyclerView.class);
    target.smartParty = Utils.findRequiredViewAsType(source, R.id.smart_party, "field 'smartParty'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textNodeView = Utils.findRequiredViewAsType(source, R.id.text_node_view, "field 'textNodeView'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PartyConstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its views.
    target.recycleParty = null;
    target.smartParty = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.textNodeView = null;
    target.ivIcon = null;
  }
}
