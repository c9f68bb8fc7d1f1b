/*
 * Binds a department row holder to its views. The constructor fills the name label and the nested
 * people list from the item view, and unbind nulls both. A second unbind throws
 * IllegalStateException because the first one has already cleared the target.
 */
package com.taldedor.intelligentparty.view.targetmanage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BaseDeptPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BaseDeptPeopleAdapter.ViewHolder target;

    public BaseDeptPeopleAdapter$ViewHolder_ViewBinding(BaseDeptPeopleAdapter.ViewHolder target,
                                                        View source) {
        this.target = target;

        // Both lookups are required, so an item layout missing either id fails at bind time.
        target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
        target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseDeptPeopleAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDeptName = null;
        target.rvPeopleList = null;
    }
}
