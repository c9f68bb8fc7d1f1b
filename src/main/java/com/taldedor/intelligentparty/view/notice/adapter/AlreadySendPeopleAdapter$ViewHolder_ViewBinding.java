package com.taldedor.intelligentparty.view.notice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AlreadySendPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AlreadySendPeopleAdapter.ViewHolder target;

    public AlreadySendPeopleAdapter$ViewHolder_ViewBinding(AlreadySendPeopleAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    }

    @Override
    public void unbind() {
        AlreadySendPeopleAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivHeader = null;
    }
}
