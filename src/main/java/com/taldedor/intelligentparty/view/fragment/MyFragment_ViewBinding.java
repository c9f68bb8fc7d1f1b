/*
 * Connects MyFragment's view fields to the views in its inflated layout and routes clicks on ten
 * views to its single onClick method. The constructor looks up each view by id and casts it where
 * a field needs it. It stores each clickable view in its own field so that unbind can remove the
 * listener later. unbind nulls the fragment's fields and those references, and it may run only
 * once.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    /**
     * One reference per clickable view, kept only so unbind can detach its listener.
     */
    private View viewIvMy;
    private View viewImpeachReport;
    private View viewAbout;
    private View viewSetting;
    private View viewWorkPlatform;
    private View viewInfo;
    private View viewModifyPassword;
    private View viewPartyCost;
    private View viewExit;
    private View viewMoreModule;

    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // A required lookup fails at bind time if the id is absent or the view has the wrong type,
        // rather than leaving a null field.
        target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        target.tvMyFragmentDept = Utils.findRequiredViewAsType(source, R.id.tv_my_fragment_dept, "field 'tvMyFragmentDept'", TextView.class);
        target.tvMyFragmentDuty = Utils.findRequiredViewAsType(source, R.id.tv_my_fragment_duty, "field 'tvMyFragmentDuty'", TextView.class);
        // iv_my is both a field and a click target, so it is found once, cast for the field, and
        // then given a listener.
        View view = Utils.findRequiredView(source, R.id.iv_my, "field 'ivMy' and method 'onClick'");
        target.ivMy = Utils.castView(view, R.id.iv_my, "field 'ivMy'", ImageView.class);
        viewIvMy = view;
        // ButterKnife's debouncing listener ignores further taps on any debounced view until the
        // main thread's next pass, so a double tap cannot open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_my_sex, "field 'ivSex'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_impeach_report, "field 'llMyImpeachReport' and method 'onClick'");
        target.llMyImpeachReport = Utils.castView(view, R.id.ll_my_impeach_report, "field 'llMyImpeachReport'", LinearLayout.class);
        viewImpeachReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a field here. The click target for the module row is the separate ll_more_module
        // view bound at the end.
        target.ll_more_module_with_line = Utils.findRequiredViewAsType(source, R.id.ll_more_module_with_line, "field 'll_more_module_with_line'", LinearLayout.class);
        // Views bound only for clicks are never stored on the fragment; only the local reference
        // is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_my_about, "method 'onClick'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_setting, "method 'onClick'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_work_platform, "method 'onClick'");
        viewWorkPlatform = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_info, "method 'onClick'");
        viewInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_modify_password, "method 'onClick'");
        viewModifyPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_party_cost, "method 'onClick'");
        viewPartyCost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_fragment_exit, "method 'onClick'");
        viewExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more_module, "method 'onClick'");
        viewMoreModule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind hits the cleared target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields are null, so code that touches them must run only
        // while the fragment is bound.
        target.tvMyName = null;
        target.tvMyFragmentDept = null;
        target.tvMyFragmentDuty = null;
        target.ivMy = null;
        target.ivSex = null;
        target.llMyImpeachReport = null;
        target.ll_more_module_with_line = null;

        // Removing each listener drops the views' references to the fragment before the stored
        // views themselves are released.
        viewIvMy.setOnClickListener(null);
        viewIvMy = null;
        viewImpeachReport.setOnClickListener(null);
        viewImpeachReport = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewWorkPlatform.setOnClickListener(null);
        viewWorkPlatform = null;
        viewInfo.setOnClickListener(null);
        viewInfo = null;
        viewModifyPassword.setOnClickListener(null);
        viewModifyPassword = null;
        viewPartyCost.setOnClickListener(null);
        viewPartyCost = null;
        viewExit.setOnClickListener(null);
        viewExit = null;
        viewMoreModule.setOnClickListener(null);
        viewMoreModule = null;
    }
}
