/*
 * Binds the questionnaire list's row holder fields, an icon, three texts and the row container, to
 * views in the row layout, and nulls them on unbind. Each lookup is required, so any missing id
 * fails as soon as the binding is built. unbind drops its target reference before clearing the
 * fields and throws if called twice.
 */
package com.taldedor.intelligentparty.view.cadreassessment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreAssessmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CadreAssessmentListAdapter.ViewHolder target;

    public CadreAssessmentListAdapter$ViewHolder_ViewBinding(CadreAssessmentListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // linearLayout is the row container whose click opens a questionnaire screen.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CadreAssessmentListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.linearLayout = null;
    }
}
