package com.taldedor.intelligentparty.view.notice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class NoticeLookSituationPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NoticeLookSituationPeopleAdapter.ViewHolder target;

    public NoticeLookSituationPeopleAdapter$ViewHolder_ViewBinding(NoticeLookSituationPeopleAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticeLookSituationPeopleAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvName = null;
        target.tvTime = null;
    }
}
