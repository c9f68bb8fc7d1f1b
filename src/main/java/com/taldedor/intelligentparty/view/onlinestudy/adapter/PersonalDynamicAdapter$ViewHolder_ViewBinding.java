/*
 * Wires each of the eight view fields of PersonalDynamicAdapter.ViewHolder to the child view with
 * the matching resource id in an item view, and clears those fields again on unbind. The
 * constructor does every lookup at once through ButterKnife's findRequiredViewAsType, so a layout
 * lacking one of the ids fails at binding time rather than when a field is first used.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PersonalDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value marks the bindings as already
     * cleared.
     */
    private PersonalDynamicAdapter.ViewHolder holder;

    public PersonalDynamicAdapter$ViewHolder_ViewBinding(PersonalDynamicAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // The quoted field name only labels the error raised when the id is missing or the view
        // has another type.
        holder.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        holder.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        holder.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        holder.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        holder.flTypeBg = Utils.findRequiredViewAsType(source, R.id.fl_type_bg, "field 'flTypeBg'", FrameLayout.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
        holder.tvResourceName = Utils.findRequiredViewAsType(source, R.id.tv_resource_name, "field 'tvResourceName'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalDynamicAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored holder before the fields is what makes a repeated unbind hit the
        // check above.
        this.holder = null;

        holder.tvYear = null;
        holder.tvDay = null;
        holder.tvMonth = null;
        holder.ivType = null;
        holder.flTypeBg = null;
        holder.tvTitle = null;
        holder.tvColumnName = null;
        holder.tvResourceName = null;
    }
}
