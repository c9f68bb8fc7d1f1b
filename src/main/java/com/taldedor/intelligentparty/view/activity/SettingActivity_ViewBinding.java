/*
 * Butter Knife binding for SettingActivity: it assigns the title, the three size labels and the
 * three check icons from the source view. It attaches debouncing click listeners that send the
 * three size rows to onClickTextSize1 to 3 and the back icon to closeActivity. unbind clears the
 * activity's fields, then removes and drops each listener, and throws if called twice.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * The four clickable rows and the back icon have no fields in the activity, so their views are
     * kept here for unbind to detach.
     */
    private View viewTextSize1;

    private View viewTextSize2;

    private View viewTextSize3;

    private View viewBack;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable lookup; its value is copied to the matching field
        // before the next lookup overwrites it.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_biaozhun = Utils.findRequiredViewAsType(source, R.id.tv_biaozhun, "field 'tv_biaozhun'", TextView.class);
        target.tv_jiaoxiao = Utils.findRequiredViewAsType(source, R.id.tv_jiaoxiao, "field 'tv_jiaoxiao'", TextView.class);
        target.tv_jiaoda = Utils.findRequiredViewAsType(source, R.id.tv_jiaoda, "field 'tv_jiaoda'", TextView.class);
        target.iv_dui1 = Utils.findRequiredViewAsType(source, R.id.iv_dui1, "field 'iv_dui1'", ImageView.class);
        target.iv_dui2 = Utils.findRequiredViewAsType(source, R.id.iv_dui2, "field 'iv_dui2'", ImageView.class);
        target.iv_dui3 = Utils.findRequiredViewAsType(source, R.id.iv_dui3, "field 'iv_dui3'", ImageView.class);
        // Throws naming onClickTextSize1 if the layout lacks this row.
        view = Utils.findRequiredView(source, R.id.rl_text_size1, "method 'onClickTextSize1'");
        viewTextSize1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTextSize1();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_text_size2, "method 'onClickTextSize2'");
        viewTextSize2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTextSize2();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_text_size3, "method 'onClickTextSize3'");
        viewTextSize3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTextSize3();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the size handlers, closeActivity takes the clicked view, so it is passed
                // through.
                target.closeActivity(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // The null check makes a repeated unbind fail fast rather than touching views already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tv_biaozhun = null;
        target.tv_jiaoxiao = null;
        target.tv_jiaoda = null;
        target.iv_dui1 = null;
        target.iv_dui2 = null;
        target.iv_dui3 = null;

        // Listeners are removed before the references are dropped, so a click after unbind cannot
        // reach the activity.
        viewTextSize1.setOnClickListener(null);
        viewTextSize1 = null;
        viewTextSize2.setOnClickListener(null);
        viewTextSize2 = null;
        viewTextSize3.setOnClickListener(null);
        viewTextSize3 = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
