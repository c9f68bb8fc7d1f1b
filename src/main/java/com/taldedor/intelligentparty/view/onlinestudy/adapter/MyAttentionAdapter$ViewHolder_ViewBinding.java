/*
 * Binds the five views of one followed-user row: the constructor looks up each by its resource id
 * inside the row view and stores it in the matching ViewHolder field, and unbind sets those fields
 * back to null. The holder's constructor creates this binding through ButterKnife.bind.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MyAttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyAttentionAdapter.ViewHolder target;

    /**
     * Each lookup throws if the id is absent from the row layout or the view is not of the
     * requested class, and the quoted field name goes into that error message.
     */
    public MyAttentionAdapter$ViewHolder_ViewBinding(MyAttentionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
        target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        MyAttentionAdapter.ViewHolder target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvName = null;
        target.tvDept = null;
        target.tvAttentionNum = null;
        target.tvStatus = null;
    }
}
