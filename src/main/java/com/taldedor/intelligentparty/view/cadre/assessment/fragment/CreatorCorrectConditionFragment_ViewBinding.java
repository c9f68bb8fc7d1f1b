/*
 * Connects CreatorCorrectConditionFragment to its layout: the constructor looks up the list and
 * the empty-state text by id and stores them in the fragment's fields, and unbind releases them
 * again.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CreatorCorrectConditionFragment_ViewBinding implements Unbinder {
    private CreatorCorrectConditionFragment target;

    public CreatorCorrectConditionFragment_ViewBinding(CreatorCorrectConditionFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        CreatorCorrectConditionFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvNoData = null;
    }
}
