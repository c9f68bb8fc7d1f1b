/*
 * Connects a ColumnStudyDetailActivity to its inflated layout. The constructor finds each view by
 * id, casts it to the field's type, and fails with the quoted field name if it is missing. It also
 * attaches a debounced click listener to the back arrow that calls onViewClicked. unbind undoes
 * all of this.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;

public class ColumnStudyDetailActivity_ViewBinding implements Unbinder {
  private ColumnStudyDetailActivity target;

  /**
   * Kept so unbind can detach the back arrow's listener after the target is cleared.
   */
  private View backView;

  public ColumnStudyDetailActivity_ViewBinding(final ColumnStudyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description when the id is absent from the layout or the
    // view has the wrong type.
    target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
    target.tvPartyMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_party_member_num, "field 'tvPartyMemberNum'", TextView.class);
    target.bcColumnScore = Utils.findRequiredViewAsType(source, R.id.bc_column_score, "field 'bcColumnScore'", BarChart.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ColumnStudyDetailActivity target = this.target;
    // A second call to unbind throws, because target is already null from the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColumnName = null;
    target.tvPartyMemberNum = null;
    target.bcColumnScore = null;
    target.rvList = null;
    target.tvNoData = null;
    target.llLayout = null;

    // Removing the listener stops a late click from calling into the detached activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
