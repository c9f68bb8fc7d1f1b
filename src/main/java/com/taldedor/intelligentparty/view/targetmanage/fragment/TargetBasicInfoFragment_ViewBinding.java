/*
 * Connects a TargetBasicInfoFragment to the views under a layout root. Nine fragment fields are
 * filled by id lookup, and six views get debounced click listeners that all call the same
 * onViewClicked(View), so that method must tell the clicks apart by the view it receives. Three of
 * the clickable rows (index, time, unit) have no fragment field and are held only here. The
 * constructor must run on a hierarchy that contains every id. unbind must then be called exactly
 * once: it clears the fields and listeners, and a second call throws.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TargetBasicInfoFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a null value doubles as the "already unbound" marker checked there.
     */
    private TargetBasicInfoFragment target;

    /**
     * Each click-registered view is kept here so unbind can remove its listener, including rows
     * that have no fragment field.
     */
    private View viewLlTypeOperate;

    private View viewIvAdd;

    private View viewTvDelete;

    private View viewLlTargetIndex;

    private View viewLlTargetTime;

    private View viewLlTargetUnit;

    public TargetBasicInfoFragment_ViewBinding(final TargetBasicInfoFragment target, View source) {
        this.target = target;

        // Reused for every click-bound lookup, so the same instance is both cast into the fragment
        // field and given the listener.
        View view;
        target.tvTypeOperate = Utils.findRequiredViewAsType(source, R.id.tv_type_operate, "field 'tvTypeOperate'", TextView.class);
        // The description string names the field and method so a missing or mistyped view can be
        // reported clearly when the lookup fails.
        view = Utils.findRequiredView(source, R.id.ll_type_operate, "field 'llTypeOperate' and method 'onViewClicked'");
        target.llTypeOperate = Utils.castView(view, R.id.ll_type_operate, "field 'llTypeOperate'", LinearLayout.class);
        viewLlTypeOperate = view;
        // The debouncing listener drops rapid repeat clicks before they reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvTargetIndex = Utils.findRequiredViewAsType(source, R.id.tv_target_index, "field 'tvTargetIndex'", TextView.class);
        target.tvTargetTime = Utils.findRequiredViewAsType(source, R.id.tv_target_time, "field 'tvTargetTime'", TextView.class);
        target.tvTargetValue = Utils.findRequiredViewAsType(source, R.id.tv_target_value, "field 'tvTargetValue'", TextView.class);
        target.tvTargetUnit = Utils.findRequiredViewAsType(source, R.id.tv_target_unit, "field 'tvTargetUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        viewIvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This row gets only a method binding, so after this point the view is reachable only
        // through viewLlTargetIndex.
        view = Utils.findRequiredView(source, R.id.ll_target_index, "method 'onViewClicked'");
        viewLlTargetIndex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_target_time, "method 'onViewClicked'");
        viewLlTargetTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_target_unit, "method 'onViewClicked'");
        viewLlTargetUnit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TargetBasicInfoFragment target = this.target;
        // Guards against a second unbind, which would otherwise hit the listener views after they
        // were nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are dropped so the fragment stops pointing at views from a destroyed
        // layout.
        target.tvTypeOperate = null;
        target.llTypeOperate = null;
        target.rvList = null;
        target.tvTargetIndex = null;
        target.tvTargetTime = null;
        target.tvTargetValue = null;
        target.tvTargetUnit = null;
        target.ivAdd = null;
        target.tvDelete = null;

        // Every anonymous listener captures the fragment, so each one is detached before its view
        // reference is dropped.
        viewLlTypeOperate.setOnClickListener(null);
        viewLlTypeOperate = null;
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewLlTargetIndex.setOnClickListener(null);
        viewLlTargetIndex = null;
        viewLlTargetTime.setOnClickListener(null);
        viewLlTargetTime = null;
        viewLlTargetUnit.setOnClickListener(null);
        viewLlTargetUnit = null;
    }
}
