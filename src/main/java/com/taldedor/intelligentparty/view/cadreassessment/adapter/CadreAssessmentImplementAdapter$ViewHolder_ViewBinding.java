/*
 * Binds the implement-notice row holder's five view fields to views in the row layout, and nulls
 * them on unbind. Each lookup is required, so building the binding fails if any id is missing from
 * the layout. unbind clears its own target reference first and throws if it is called a second
 * time on the same instance.
 */
package com.taldedor.intelligentparty.view.cadreassessment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreAssessmentImplementAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CadreAssessmentImplementAdapter.ViewHolder target;

    public CadreAssessmentImplementAdapter$ViewHolder_ViewBinding(CadreAssessmentImplementAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // linearLayout is the row container the adapter gives a click listener.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CadreAssessmentImplementAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.linearLayout = null;
    }
}
