/*
 * Finds the title text, bar chart and nested answer list of a statistics row by id and stores them
 * on the holder, then nulls them on unbind. Unbind can be called once; after that the missing
 * target makes it throw.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;

public class QuestionnaireStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireStatisticsAdapter.ViewHolder target;

  public QuestionnaireStatisticsAdapter$ViewHolder_ViewBinding(QuestionnaireStatisticsAdapter.ViewHolder target,
                                                               View source) {
    this.target = target;

    // Each view must be present with the stated type, or binding fails with a message naming the
    // field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.bcBarChart = Utils.findRequiredViewAsType(source, R.id.bc_barChart, "field 'bcBarChart'", BarChart.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionnaireStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the views so a repeated unbind is caught above.
    this.target = null;

    target.tvName = null;
    target.bcBarChart = null;
    target.rvAnswer = null;
  }
}
