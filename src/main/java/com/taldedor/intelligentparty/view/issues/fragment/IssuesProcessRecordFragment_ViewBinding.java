/*
 * Looks up the record RecyclerView and the no-data TextView under the inflated root, assigns them
 * to the fragment's fields, and clears them in unbind. Butter Knife's findRequiredViewAsType
 * throws if either view is missing or has the wrong type.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class IssuesProcessRecordFragment_ViewBinding implements Unbinder {
    private IssuesProcessRecordFragment target;

    public IssuesProcessRecordFragment_ViewBinding(IssuesProcessRecordFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        IssuesProcessRecordFragment target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvNoData = null;
    }
}
