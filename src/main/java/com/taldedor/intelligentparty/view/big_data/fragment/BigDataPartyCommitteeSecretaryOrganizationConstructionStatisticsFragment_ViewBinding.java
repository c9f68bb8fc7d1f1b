/*
 * Connects the organization-construction statistics fragment to its layout. The constructor
 * resolves each id under the root view into a typed field of the fragment: text counters for
 * departments, members and dues, two combined charts, a pie chart, a bar chart and the scroll
 * view. It also sends clicks on the year label to the fragment's onClick. unbind reverses this
 * once, nulling each of the twenty bound fields and removing the year listener; calling it a
 * second time throws.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;

public class BigDataPartyCommitteeSecretaryOrganizationConstructionStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind; unbind uses null here to reject a repeated
     * call.
     */
    private BigDataPartyCommitteeSecretaryOrganizationConstructionStatisticsFragment target;

    /**
     * The year label, held separately because unbind needs it to detach the listener after the
     * target's fields are cleared.
     */
    private View yearView;

    /**
     * If any id is absent from source, or belongs to a view of another class, the lookup throws
     * with the quoted field text, so the fragment is never left holding a null view from a
     * mismatched layout.
     */
    public BigDataPartyCommitteeSecretaryOrganizationConstructionStatisticsFragment_ViewBinding(final BigDataPartyCommitteeSecretaryOrganizationConstructionStatisticsFragment target,
                                                                                                View source) {
        this.target = target;

        View view;
        // The description names both a field and a method because this one view supplies the
        // tvYear field and the onClick source.
        view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
        target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
        yearView = view;
        // Clicks arriving in the same frame as one already handled are dropped, so one tap leads
        // to one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDeptNum = Utils.findRequiredViewAsType(source, R.id.tv_dept_num, "field 'tvDeptNum'", TextView.class);
        target.tvPartyMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_party_member_num, "field 'tvPartyMemberNum'", TextView.class);
        target.tvActiveNum = Utils.findRequiredViewAsType(source, R.id.tv_active_num, "field 'tvActiveNum'", TextView.class);
        target.tvReadyNum = Utils.findRequiredViewAsType(source, R.id.tv_ready_num, "field 'tvReadyNum'", TextView.class);
        target.tvPartyDuesShouldCollect = Utils.findRequiredViewAsType(source, R.id.tv_party_dues_should_collect, "field 'tvPartyDuesShouldCollect'", TextView.class);
        target.tvPartyDuesRealCollect = Utils.findRequiredViewAsType(source, R.id.tv_party_dues_real_collect, "field 'tvPartyDuesRealCollect'", TextView.class);
        target.tvPartyDuesCollectRate = Utils.findRequiredViewAsType(source, R.id.tv_party_dues_collect_rate, "field 'tvPartyDuesCollectRate'", TextView.class);
        target.tvPartyDuesCollect = Utils.findRequiredViewAsType(source, R.id.tv_party_dues_collect, "field 'tvPartyDuesCollect'", TextView.class);
        target.tvPartyDuesExpend = Utils.findRequiredViewAsType(source, R.id.tv_party_dues_expend, "field 'tvPartyDuesExpend'", TextView.class);
        target.tvPartyDuesSurplusRate = Utils.findRequiredViewAsType(source, R.id.tv_party_dues_surplus_rate, "field 'tvPartyDuesSurplusRate'", TextView.class);
        // The two combined charts differ only by their numeric suffix; each field follows its own
        // id, so swapping those ids in the layout swaps which chart the fragment draws into.
        target.ccOrganizationConstruction1 = Utils.findRequiredViewAsType(source, R.id.cc_organization_construction1, "field 'ccOrganizationConstruction1'", CombinedChart.class);
        target.ccOrganizationConstruction2 = Utils.findRequiredViewAsType(source, R.id.cc_organization_construction2, "field 'ccOrganizationConstruction2'", CombinedChart.class);
        target.tvPreChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_change_time, "field 'tvPreChangeTime'", TextView.class);
        target.tvNextChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_next_change_time, "field 'tvNextChangeTime'", TextView.class);
        target.tvThemeActivityNum = Utils.findRequiredViewAsType(source, R.id.tv_theme_activity_num, "field 'tvThemeActivityNum'", TextView.class);
        target.tvThemeActivityAttendanceRate = Utils.findRequiredViewAsType(source, R.id.tv_theme_activity_attendance_rate, "field 'tvThemeActivityAttendanceRate'", TextView.class);
        target.pcThemeActivityStatus = Utils.findRequiredViewAsType(source, R.id.pc_theme_activity_status, "field 'pcThemeActivityStatus'", PieChart.class);
        target.bcDemocraticAppraisal = Utils.findRequiredViewAsType(source, R.id.bc_democratic_appraisal, "field 'bcDemocraticAppraisal'", BarChart.class);
        // Bound after the charts; each lookup stands alone, so their order has no effect.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // Taking the target into a local first lets the method clear this.target at once and still
        // null the fragment's fields.
        BigDataPartyCommitteeSecretaryOrganizationConstructionStatisticsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYear = null;
        target.tvDeptNum = null;
        target.tvPartyMemberNum = null;
        target.tvActiveNum = null;
        target.tvReadyNum = null;
        target.tvPartyDuesShouldCollect = null;
        target.tvPartyDuesRealCollect = null;
        target.tvPartyDuesCollectRate = null;
        target.tvPartyDuesCollect = null;
        target.tvPartyDuesExpend = null;
        target.tvPartyDuesSurplusRate = null;
        target.ccOrganizationConstruction1 = null;
        target.ccOrganizationConstruction2 = null;
        target.tvPreChangeTime = null;
        target.tvNextChangeTime = null;
        target.tvThemeActivityNum = null;
        target.tvThemeActivityAttendanceRate = null;
        target.pcThemeActivityStatus = null;
        target.bcDemocraticAppraisal = null;
        target.scrollView = null;

        // The listener holds a reference to the target, so it is removed here, and yearView is
        // then dropped.
        yearView.setOnClickListener(null);
        yearView = null;
    }
}
