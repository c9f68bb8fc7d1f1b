/*
 * Connects the views of a MeetDetailMeetInfoFragment layout to the fragment's fields and routes
 * clicks on four of them to its onClick method, using ButterKnife's Unbinder contract. The
 * constructor looks up each view by id in the given source view, checks its class and stores it on
 * the fragment. It also keeps the four clickable views here so their listeners can be removed
 * later. unbind reverses this: it nulls every field the constructor set, detaches the four
 * listeners, and can run only once per binding.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * Each instance serves only the fragment passed to its constructor, and keeps that fragment
 * reachable until unbind clears the reference.
 */
public class MeetDetailMeetInfoFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is what makes a second unbind call fail rather than
     * silently clearing nothing.
     */
    private MeetDetailMeetInfoFragment target;

    /**
     * These reference the four clickable views only so that unbind can remove the listeners set on
     * them. The fragment's own fields for the same views are cleared separately.
     */
    private View tvCopyView;
    private View tvNotJoinReasonView;
    private View tvAskLeaveView;
    private View tvHelpSignView;

    /**
     * source must be the inflated root that contains every id below. If an id is not found, or a
     * view has the wrong class, ButterKnife's lookup throws an IllegalStateException that names
     * the field from the quoted description, and construction stops at that lookup.
     */
    public MeetDetailMeetInfoFragment_ViewBinding(final MeetDetailMeetInfoFragment target, View source) {
        this.target = target;

        // Plain field bindings come first. Each call finds the view by id and checks it against
        // the given class before assigning it; for example, tv_meet_title must be a TextView.
        target.tvMeetTitle = Utils.findRequiredViewAsType(source, R.id.tv_meet_title, "field 'tvMeetTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvPlanEndTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_end_time, "field 'tvPlanEndTime'", TextView.class);
        target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
        target.tvCreateDept = Utils.findRequiredViewAsType(source, R.id.tv_create_dept, "field 'tvCreateDept'", TextView.class);
        target.tvCompere = Utils.findRequiredViewAsType(source, R.id.tv_compere, "field 'tvCompere'", TextView.class);
        target.rvComperePeople = Utils.findRequiredViewAsType(source, R.id.rv_compere_people, "field 'rvComperePeople'", RecyclerView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        target.rvSummaryPeople = Utils.findRequiredViewAsType(source, R.id.rv_summary_people, "field 'rvSummaryPeople'", RecyclerView.class);
        target.tvParticipant = Utils.findRequiredViewAsType(source, R.id.tv_participant, "field 'tvParticipant'", TextView.class);
        target.rvParticipantPeople = Utils.findRequiredViewAsType(source, R.id.rv_participant_people, "field 'rvParticipantPeople'", RecyclerView.class);
        target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'llSummary'", LinearLayout.class);
        target.tvSummaryDetail = Utils.findRequiredViewAsType(source, R.id.tv_summary_detail, "field 'tvSummaryDetail'", TextView.class);
        target.rvSummaryFile = Utils.findRequiredViewAsType(source, R.id.rv_summary_file, "field 'rvSummaryFile'", RecyclerView.class);
        target.llDecision = Utils.findRequiredViewAsType(source, R.id.ll_decision, "field 'llDecision'", LinearLayout.class);
        target.tvDecisionDetail = Utils.findRequiredViewAsType(source, R.id.tv_decision_detail, "field 'tvDecisionDetail'", TextView.class);
        target.rvDecisionFile = Utils.findRequiredViewAsType(source, R.id.rv_decision_file, "field 'rvDecisionFile'", RecyclerView.class);

        // This variable is reused for each clickable view. The view is found untyped, cast for the
        // fragment field, and kept here so the same object gets the listener and is stored for
        // unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        // All four clickable views forward to the same target.onClick(View), so that method has to
        // tell them apart by the view passed in. The debouncing listener drops repeat clicks that
        // arrive before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // This follows the same pattern as the copy view: a typed fragment field, a stored view
        // reference, and the shared click handler.
        view = Utils.findRequiredView(source, R.id.tv_not_join_reason, "field 'tvNotJoinReason' and method 'onClick'");
        target.tvNotJoinReason = Utils.castView(view, R.id.tv_not_join_reason, "field 'tvNotJoinReason'", TextView.class);
        tvNotJoinReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ask_leave, "field 'tvAskLeave' and method 'onClick'");
        target.tvAskLeave = Utils.castView(view, R.id.tv_ask_leave, "field 'tvAskLeave'", TextView.class);
        tvAskLeaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_help_sign, "field 'tvHelpSign' and method 'onClick'");
        target.tvHelpSign = Utils.castView(view, R.id.tv_help_sign, "field 'tvHelpSign'", TextView.class);
        tvHelpSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These are the remaining plain bindings. Their position after the clickable views has no
        // effect, because each lookup only reads from source.
        target.tvStartTimeName = Utils.findRequiredViewAsType(source, R.id.tv_start_time_name, "field 'tvStartTimeName'", TextView.class);
        target.tvSignTimeName = Utils.findRequiredViewAsType(source, R.id.tv_sign_time_name, "field 'tvSignTimeName'", TextView.class);
        target.tvNotCompany = Utils.findRequiredViewAsType(source, R.id.tv_not_company, "field 'tvNotCompany'", TextView.class);
        target.rvNotCompanyPeople = Utils.findRequiredViewAsType(source, R.id.rv_not_company_people, "field 'rvNotCompanyPeople'", RecyclerView.class);
        target.tvHelpPeople = Utils.findRequiredViewAsType(source, R.id.tv_help_people, "field 'tvHelpPeople'", TextView.class);
        target.rvHelpPeople = Utils.findRequiredViewAsType(source, R.id.rv_help_people, "field 'rvHelpPeople'", RecyclerView.class);
        target.llNotCompany = Utils.findRequiredViewAsType(source, R.id.ll_not_company, "field 'llNotCompany'", LinearLayout.class);
        target.llHelpPeople = Utils.findRequiredViewAsType(source, R.id.ll_help_people, "field 'llHelpPeople'", LinearLayout.class);
    }

    /**
     * This may run at most once. Afterward the fragment's view fields are null, so any fragment
     * code that runs later must check them before use.
     */
    @Override
    public void unbind() {
        // The method copies the reference to a local and clears the member before any other work.
        // That way, even if a later step threw, a repeated call would still be rejected.
        MeetDetailMeetInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field the constructor assigned is nulled here, including the four clickable
        // TextViews, so the fragment stops holding views of the torn-down layout.
        target.tvMeetTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.wvContent = null;
        target.tvFile = null;
        target.rvFile = null;
        target.tvStartTime = null;
        target.tvPlanEndTime = null;
        target.tvSignTime = null;
        target.tvCreateDept = null;
        target.tvCompere = null;
        target.rvComperePeople = null;
        target.tvSummary = null;
        target.rvSummaryPeople = null;
        target.tvParticipant = null;
        target.rvParticipantPeople = null;
        target.llSummary = null;
        target.tvSummaryDetail = null;
        target.rvSummaryFile = null;
        target.llDecision = null;
        target.tvDecisionDetail = null;
        target.rvDecisionFile = null;
        target.tvCopy = null;
        target.tvNotJoinReason = null;
        target.tvAskLeave = null;
        target.tvHelpSign = null;
        target.tvStartTimeName = null;
        target.tvSignTimeName = null;
        target.tvNotCompany = null;
        target.rvNotCompanyPeople = null;
        target.tvHelpPeople = null;
        target.rvHelpPeople = null;
        target.llNotCompany = null;
        target.llHelpPeople = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the fragment. The stored view references are then cleared too.
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        tvNotJoinReasonView.setOnClickListener(null);
        tvNotJoinReasonView = null;
        tvAskLeaveView.setOnClickListener(null);
        tvAskLeaveView = null;
        tvHelpSignView.setOnClickListener(null);
        tvHelpSignView = null;
    }
}
