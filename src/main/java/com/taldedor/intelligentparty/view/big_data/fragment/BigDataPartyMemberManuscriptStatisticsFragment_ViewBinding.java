/*
 * Connects the manuscript statistics fragment to its layout. The constructor looks up each
 * required view by id, fills the fragment's six view fields and sends clicks on the year label and
 * the four manuscript rows to the fragment's single onClick, which tells them apart by view id.
 * unbind undoes this once: it clears the target, nulls the fields and detaches the listeners. A
 * second call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;

public class BigDataPartyMemberManuscriptStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a repeated unbind is detected.
   */
  private BigDataPartyMemberManuscriptStatisticsFragment target;

  /**
   * The five click views are kept only so unbind can remove their listeners.
   */
  private View tvYearView;

  private View textTotalManuscriptView;

  private View textManuscriptView;

  private View imageTextManuscriptView;

  private View videoManuscriptView;

  public BigDataPartyMemberManuscriptStatisticsFragment_ViewBinding(
      final BigDataPartyMemberManuscriptStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, for use in the error
    // raised when the layout lacks it.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    // The year label is both a bound field and a click source, so the same view is cast and given
    // a listener.
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not open the picker or the list screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pcManuscript = Utils.findRequiredViewAsType(source, R.id.pc_manuscript, "field 'pcManuscript'", PieChart.class);
    target.tvTextTotalManuscriptNum = Utils.findRequiredViewAsType(source, R.id.tv_text_total_manuscript_num, "field 'tvTextTotalManuscriptNum'", TextView.class);
    target.tvTextManuscriptNum = Utils.findRequiredViewAsType(source, R.id.tv_text_manuscript_num, "field 'tvTextManuscriptNum'", TextView.class);
    target.tvImageTextManuscriptNum = Utils.findRequiredViewAsType(source, R.id.tv_image_text_manuscript_num, "field 'tvImageTextManuscriptNum'", TextView.class);
    target.tvVideoManuscriptNum = Utils.findRequiredViewAsType(source, R.id.tv_video_manuscript_num, "field 'tvVideoManuscriptNum'", TextView.class);
    // The rows get no field, only a click route. Their ids reach onClick through v.getId().
    view = Utils.findRequiredView(source, R.id.rl_text_total_manuscript, "method 'onClick'");
    textTotalManuscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_text_manuscript, "method 'onClick'");
    textManuscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image_text_manuscript, "method 'onClick'");
    imageTextManuscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_manuscript, "method 'onClick'");
    videoManuscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BigDataPartyMemberManuscriptStatisticsFragment target = this.target;
    // A binding can be released once; the check turns a second release into an explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.pcManuscript = null;
    target.tvTextTotalManuscriptNum = null;
    target.tvTextManuscriptNum = null;
    target.tvImageTextManuscriptNum = null;
    target.tvVideoManuscriptNum = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    textTotalManuscriptView.setOnClickListener(null);
    textTotalManuscriptView = null;
    textManuscriptView.setOnClickListener(null);
    textManuscriptView = null;
    imageTextManuscriptView.setOnClickListener(null);
    imageTextManuscriptView = null;
    videoManuscriptView.setOnClickListener(null);
    videoManuscriptView = null;
  }
}
