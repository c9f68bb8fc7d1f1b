package com.taldedor.intelligentparty.view.notice.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class NoticeReplyPeopleSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NoticeReplyPeopleSelectAdapter.ViewHolder target;

    public NoticeReplyPeopleSelectAdapter$ViewHolder_ViewBinding(NoticeReplyPeopleSelectAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NoticeReplyPeopleSelectAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvNum = null;
        target.llLayout = null;
    }
}
