/*
 * Connects SelectPeopleStep1Activity to its layout by looking up each view field by id and sending
 * clicks on six views to jumpDeptSelect, which switches on the view id. Each clickable view is
 * also kept in a field so unbind can detach its listener. unbind clears every field on the
 * activity and can run only once.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectPeopleStep1Activity_ViewBinding implements Unbinder {

    /**
     * The activity that receives the views. unbind sets it to null, which marks the bindings as
     * cleared.
     */
    private SelectPeopleStep1Activity target;

    /**
     * Views with a click listener are kept here so unbind can remove those listeners.
     */
    private View viewConfirmSelect;

    private View viewSelectType;

    private View viewSearch;
    
    private View viewBack;
    
    private View viewDeptSelect;

    private View viewSelectCompany;

    public SelectPeopleStep1Activity_ViewBinding(final SelectPeopleStep1Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the id is absent from
        // the layout or the view has another type, so a layout mismatch shows up as soon as the
        // screen binds.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
        // tv_confirm_select is both a field and a click target, so it is found once and then cast.
        // The description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_confirm_select, "field 'tvConfirmSelect' and method 'jumpDeptSelect'");
        target.tvConfirmSelect = Utils.castView(view, R.id.tv_confirm_select, "field 'tvConfirmSelect'", TextView.class);
        viewConfirmSelect = view;
        // DebouncingOnClickListener drops a click that follows too soon after one just handled, so
        // a fast double tap acts only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpDeptSelect(v);
            }
        });
        target.tvMyBranch = Utils.findRequiredViewAsType(source, R.id.tv_my_branch, "field 'tvMyBranch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'jumpDeptSelect'");
        target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
        viewSelectType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpDeptSelect(v);
            }
        });
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.llMyDeptPeopleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_dept_people_layout, "field 'llMyDeptPeopleLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'jumpDeptSelect'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpDeptSelect(v);
            }
        });
        // Back, department and company views are click targets only and have no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'jumpDeptSelect'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpDeptSelect(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dept_select, "method 'jumpDeptSelect'");
        viewDeptSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpDeptSelect(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_company, "method 'jumpDeptSelect'");
        viewSelectCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpDeptSelect(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPeopleStep1Activity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvPeopleList = null;
        target.tvConfirmSelect = null;
        target.tvMyBranch = null;
        target.tvSelectType = null;
        target.tvCompanyName = null;
        target.llMyDeptPeopleLayout = null;
        target.llSearch = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewConfirmSelect.setOnClickListener(null);
        viewConfirmSelect = null;
        viewSelectType.setOnClickListener(null);
        viewSelectType = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDeptSelect.setOnClickListener(null);
        viewDeptSelect = null;
        viewSelectCompany.setOnClickListener(null);    
        viewSelectCompany = null;
    }
}
