/*
 * Connects a PersonalDynamicActivity to its inflated views. The constructor looks up each required
 * id under source, stores the cast view in the matching field of the activity, and routes iv_back
 * clicks to onViewClicked. unbind reverses all of this and can succeed only once, because it
 * clears target first and throws on a repeated call.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have been cleared.
     */
    private PersonalDynamicActivity target;

    /**
     * Kept only so unbind can detach the click listener set on it.
     */
    private View backView;

    public PersonalDynamicActivity_ViewBinding(final PersonalDynamicActivity target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
        target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
        target.llFriend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PersonalDynamicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails at the check above instead of
        // touching released views.
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
        target.tvName = null;
        target.tvDept = null;
        target.llAttention = null;
        target.llFriend = null;
        target.ivHeader = null;
        target.llLayout = null;

        // Removing the listener drops the view's reference to the activity captured by the
        // anonymous listener.
        backView.setOnClickListener(null);
        backView = null;
    }
}
