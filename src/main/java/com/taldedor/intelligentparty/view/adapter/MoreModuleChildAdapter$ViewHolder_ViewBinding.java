/*
 * Wires MoreModuleChildAdapter.ViewHolder to its grid cell. The constructor looks up the icon, the
 * name and the clickable layout by id and assigns them, and unbind sets the three fields and the
 * stored holder back to null.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MoreModuleChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MoreModuleChildAdapter.ViewHolder holder;

    public MoreModuleChildAdapter$ViewHolder_ViewBinding(MoreModuleChildAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Each view is required; a missing id or the wrong widget type fails while the binding is
        // constructed, and the error names the field.
        holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MoreModuleChildAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;
        holder.ivIcon = null;
        holder.tvName = null;
        holder.llLayout = null;
    }
}
