/*
 * Binds the fragment's year label, two number texts and line chart from the given layout, and
 * sends clicks on the year label to the fragment's onClick. unbind reverses this and can run only
 * once.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.LineChart;

public class BigDataPartyCommitteeSecretaryPoliticalConstructionStatisticsFragment_ViewBinding implements Unbinder {
    private BigDataPartyCommitteeSecretaryPoliticalConstructionStatisticsFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View viewTvYear;

    public BigDataPartyCommitteeSecretaryPoliticalConstructionStatisticsFragment_ViewBinding(final BigDataPartyCommitteeSecretaryPoliticalConstructionStatisticsFragment target, View source) {
        this.target = target;

        View view;
        // Looks up the view once and uses it for both the field and the click handler. A missing
        // view fails with the given description.
        view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
        target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
        viewTvYear = view;
        // The debouncing listener drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMeetNum = Utils.findRequiredViewAsType(source, R.id.tv_meet_num, "field 'tvMeetNum'", TextView.class);
        target.tvMeetRate = Utils.findRequiredViewAsType(source, R.id.tv_meet_rate, "field 'tvMeetRate'", TextView.class);
        target.lcMeetNum = Utils.findRequiredViewAsType(source, R.id.lc_meet_num, "field 'lcMeetNum'", LineChart.class);
    }

    @Override
    public void unbind() {
        BigDataPartyCommitteeSecretaryPoliticalConstructionStatisticsFragment target = this.target;
        // A second call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYear = null;
        target.tvMeetNum = null;
        target.tvMeetRate = null;
        target.lcMeetNum = null;

        // Removes the listener so the view no longer holds a reference to the fragment.
        viewTvYear.setOnClickListener(null);
        viewTvYear = null;
    }
}
