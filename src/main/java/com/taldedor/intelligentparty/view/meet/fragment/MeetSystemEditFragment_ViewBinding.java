/*
 * Binds the edit fragment's views from the inflated layout into its fields and sends clicks on six
 * views to the fragment's single onViewClicked method. The constructor looks up each view and
 * fails at once if a required id is absent or of the wrong type. It keeps each clickable view in
 * its own field so that unbind can detach the listeners later. Construct it once per inflated view
 * and call unbind once when that view is torn down, because a second unbind throws. After unbind
 * the fragment's bound fields are null, so the fragment must not touch them then.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

/**
 * Holds the only reference to the fragment, and unbind sets it to null, so the binding works in
 * one direction only.
 */
public class MeetSystemEditFragment_ViewBinding implements Unbinder {
    private MeetSystemEditFragment target;

    /**
     * These six views are the click targets. The four ll_ rows and tv_delete exist only here and
     * not as fragment fields, so these references are the only way unbind can reach them to clear
     * their listeners.
     */
    private View deleteView;
    private View createDeptView;
    private View startTimeView;
    private View planEndTimeView;
    private View signTimeView;
    private View uploadFileView;

    public MeetSystemEditFragment_ViewBinding(final MeetSystemEditFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not the
        // given class, and the quoted text names the field in that error. Layout problems
        // therefore surface while binding rather than as a later NullPointerException.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvPlanEndTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_end_time, "field 'tvPlanEndTime'", TextView.class);
        target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
        target.tvCreateDept = Utils.findRequiredViewAsType(source, R.id.tv_create_dept, "field 'tvCreateDept'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        // tv_upload_file is both a field and a click target, so it is found once as a plain View
        // and then cast for the field. That lets the same instance get the listener and also be
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        uploadFileView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives while the first is
        // still being handled, so a fast double tap opens one picker rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same method with the clicked view, so
                // onViewClicked must tell the six targets apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.rvComperePeople = Utils.findRequiredViewAsType(source, R.id.rv_compere_people, "field 'rvComperePeople'", RecyclerView.class);
        target.rvSummaryPeople = Utils.findRequiredViewAsType(source, R.id.rv_summary_people, "field 'rvSummaryPeople'", RecyclerView.class);
        target.rvJoinPeople = Utils.findRequiredViewAsType(source, R.id.rv_join_people, "field 'rvJoinPeople'", RecyclerView.class);
        target.rvNotCompanyPeople = Utils.findRequiredViewAsType(source, R.id.rv_not_company_people, "field 'rvNotCompanyPeople'", RecyclerView.class);
        // These rows only need click handling, so no fragment field is set, and the lookup message
        // mentions the method alone.
        view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_plan_end_time, "method 'onViewClicked'");
        planEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign_time, "method 'onViewClicked'");
        signTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_create_dept, "method 'onViewClicked'");
        createDeptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MeetSystemEditFragment target = this.target;
        // unbind is not idempotent, and a second call fails here instead of dereferencing null
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields, so the fragment is released even if a
        // later step throws.
        this.target = null;

        target.etTitle = null;
        target.tvStartTime = null;
        target.tvPlanEndTime = null;
        target.tvSignTime = null;
        target.tvCreateDept = null;
        target.etContent = null;
        target.rvFileList = null;
        target.tvUploadFile = null;
        target.rvComperePeople = null;
        target.rvSummaryPeople = null;
        target.rvJoinPeople = null;
        target.rvNotCompanyPeople = null;

        // The anonymous listeners capture the fragment, so leaving them on the views would keep
        // the fragment reachable through its old view tree.
        uploadFileView.setOnClickListener(null);
        uploadFileView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        planEndTimeView.setOnClickListener(null);
        planEndTimeView = null;
        signTimeView.setOnClickListener(null);
        signTimeView = null;
        createDeptView.setOnClickListener(null);
        createDeptView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
