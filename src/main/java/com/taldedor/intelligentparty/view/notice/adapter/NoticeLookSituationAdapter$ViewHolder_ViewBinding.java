package com.taldedor.intelligentparty.view.notice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class NoticeLookSituationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NoticeLookSituationAdapter.ViewHolder target;

    public NoticeLookSituationAdapter$ViewHolder_ViewBinding(NoticeLookSituationAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
        target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NoticeLookSituationAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeptName = null;
        target.rvPeopleList = null;
    }
}
