/*
 * Binds the statistics fragment's text views, scroll view and charts to views in the given layout
 * by ID, failing at bind time if any view is missing or has another type. It also wires clicks on
 * the year view to the fragment's onClick. unbind clears every field, detaches that click listener
 * and refuses a second call.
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
import com.github.mikephil.charting.charts.PieChart;

public class BigDataPartyCommitteeSecretaryCadreTalentsStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataPartyCommitteeSecretaryCadreTalentsStatisticsFragment target;

  /**
   * Holds the year view so unbind can remove the click listener it was given.
   */
  private View sourceView;

  public BigDataPartyCommitteeSecretaryCadreTalentsStatisticsFragment_ViewBinding(final BigDataPartyCommitteeSecretaryCadreTalentsStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    // The year view is looked up once and used both for the tvYear field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    sourceView = view;
    // Clicks go to target.onClick through a debouncing listener that drops repeat clicks arriving
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    target.tvCadreNum = Utils.findRequiredViewAsType(source, R.id.tv_cadre_num, "field 'tvCadreNum'", TextView.class);
    target.pcMaleFemaleRatio = Utils.findRequiredViewAsType(source, R.id.pc_male_female_ratio, "field 'pcMaleFemaleRatio'", PieChart.class);
    target.bcAgeStatistics = Utils.findRequiredViewAsType(source, R.id.bc_age_statistics, "field 'bcAgeStatistics'", BarChart.class);
    target.pcCadreStructure = Utils.findRequiredViewAsType(source, R.id.pc_cadre_structure, "field 'pcCadreStructure'", PieChart.class);
    target.tvSpecialStudy = Utils.findRequiredViewAsType(source, R.id.tv_special_study, "field 'tvSpecialStudy'", TextView.class);
    target.tvExam = Utils.findRequiredViewAsType(source, R.id.tv_exam, "field 'tvExam'", TextView.class);
    target.tvExamAttentionRate = Utils.findRequiredViewAsType(source, R.id.tv_exam_attention_rate, "field 'tvExamAttentionRate'", TextView.class);
  }

  @Override
  public void unbind() {
    BigDataPartyCommitteeSecretaryCadreTalentsStatisticsFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.scrollView = null;
    target.tvCadreNum = null;
    target.pcMaleFemaleRatio = null;
    target.bcAgeStatistics = null;
    target.pcCadreStructure = null;
    target.tvSpecialStudy = null;
    target.tvExam = null;
    target.tvExamAttentionRate = null;

    // Removing the listener stops the year view from keeping a reference, through the listener, to
    // the fragment after unbinding.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
