/*
 * Binds the name text and select icon of a filter row to its holder, casting each required view to
 * its field type, and clears both fields on unbind.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ManuscriptManageFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ManuscriptManageFilterAdapter.ViewHolder target;

    public ManuscriptManageFilterAdapter$ViewHolder_ViewBinding(ManuscriptManageFilterAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        viewHolder.ivSelect = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    public void unbind() {
        ManuscriptManageFilterAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated unbind hits the null check above
        // and throws instead of running twice.
        this.target = null;
        viewHolder.tvName = null;
        viewHolder.ivSelect = null;
    }
}
