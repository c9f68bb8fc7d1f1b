/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and unbind
 * sets them back to null.
 */
package com.taldedor.intelligentparty.view.cadre_institution.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CadreInstitutionFragment_ViewBinding implements Unbinder {
    private CadreInstitutionFragment target;

    public CadreInstitutionFragment_ViewBinding(CadreInstitutionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the field, if the id is missing or the view has
        // another type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        CadreInstitutionFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
