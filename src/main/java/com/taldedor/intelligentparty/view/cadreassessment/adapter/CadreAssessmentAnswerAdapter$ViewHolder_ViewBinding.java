/*
 * Binds the answer adapter's row holder to views in its row layout, and clears those fields again
 * on unbind. The constructor must run before the holder's fields are used. unbind nulls its own
 * target first, so it works once per instance and throws if called again.
 */
package com.taldedor.intelligentparty.view.cadreassessment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreAssessmentAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CadreAssessmentAnswerAdapter.ViewHolder target;

    public CadreAssessmentAnswerAdapter$ViewHolder_ViewBinding(CadreAssessmentAnswerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvShortAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_short_answer_content, "field 'tvShortAnswerContent'", TextView.class);
        // line is fetched as a plain View with no cast, since the adapter only toggles its
        // visibility.
        target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    }

    @Override
    public void unbind() {
        CadreAssessmentAnswerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.rvList = null;
        target.tvShortAnswerContent = null;
        target.line = null;
    }
}
