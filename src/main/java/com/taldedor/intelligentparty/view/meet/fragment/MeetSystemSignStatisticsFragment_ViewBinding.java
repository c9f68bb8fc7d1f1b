/*
 * Binds the sign-statistics fragment's five count text views and its people list from the layout
 * passed in as source, and clears them again in unbind. Each view is looked up with
 * findRequiredViewAsType, so the source view must contain every listed id with a matching type.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetSystemSignStatisticsFragment_ViewBinding implements Unbinder {
    private MeetSystemSignStatisticsFragment target;

    public MeetSystemSignStatisticsFragment_ViewBinding(MeetSystemSignStatisticsFragment target, View source) {
        // The target is kept so that unbind can null out the same fields it filled here.
        this.target = target;

        target.tvShouldSign = Utils.findRequiredViewAsType(source, R.id.tv_should_sign, "field 'tvShouldSign'", TextView.class);
        target.tvAlreadySign = Utils.findRequiredViewAsType(source, R.id.tv_already_sign, "field 'tvAlreadySign'", TextView.class);
        target.tvNotSign = Utils.findRequiredViewAsType(source, R.id.tv_not_sign, "field 'tvNotSign'", TextView.class);
        target.tvAskLeave = Utils.findRequiredViewAsType(source, R.id.tv_ask_leave, "field 'tvAskLeave'", TextView.class);
        target.tvLate = Utils.findRequiredViewAsType(source, R.id.tv_late, "field 'tvLate'", TextView.class);
        target.rvSignPeople = Utils.findRequiredViewAsType(source, R.id.rv_sign_people, "field 'rvSignPeople'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MeetSystemSignStatisticsFragment target = this.target;
        // The target reference doubles as the bound flag, so a second unbind call throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShouldSign = null;
        target.tvAlreadySign = null;
        target.tvNotSign = null;
        target.tvAskLeave = null;
        target.tvLate = null;
        target.rvSignPeople = null;
    }
}
