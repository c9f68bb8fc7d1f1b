/*
 * Binds the name, not-reached count and divider views of one responsible-person row holder, and
 * clears them on unbind. tvName and tvNotReach are looked up and cast to TextView, while viewLine
 * is kept as a plain View. unbind throws when the bindings were already cleared.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CorrectTaskCorrectPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CorrectTaskCorrectPeopleAdapter.ViewHolder holder;

    public CorrectTaskCorrectPeopleAdapter$ViewHolder_ViewBinding(CorrectTaskCorrectPeopleAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.tvNotReach = Utils.findRequiredViewAsType(view, R.id.tv_not_reach, "field 'tvNotReach'", TextView.class);
        // findRequiredView skips the type cast, because the divider is used only as a View.
        holder.viewLine = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        CorrectTaskCorrectPeopleAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tvName = null;
        holder.tvNotReach = null;
        holder.viewLine = null;
    }
}
