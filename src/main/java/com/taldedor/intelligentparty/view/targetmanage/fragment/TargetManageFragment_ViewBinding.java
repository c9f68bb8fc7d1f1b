/*
 * Binds the two views that TargetManageFragment declares with @BindView: the constructor looks
 * each one up by id in the inflated view and fails if a view is missing or of the wrong type, and
 * unbind clears the references so the fragment does not keep them.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.taldedor.intelligentparty.R;

public class TargetManageFragment_ViewBinding implements Unbinder {
    private TargetManageFragment fragment;

    public TargetManageFragment_ViewBinding(TargetManageFragment fragment, View source) {
        this.fragment = fragment;
        fragment.smartTable = Utils.findRequiredViewAsType(source, R.id.st_smart_table, "field 'smartTable'", SmartTable.class);
        fragment.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        TargetManageFragment fragment = this.fragment;
        // A second unbind call finds the fragment reference already null and throws instead of
        // silently doing nothing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.smartTable = null;
        fragment.tvNoData = null;
    }
}
