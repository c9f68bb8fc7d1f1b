/*
 * Binds MyAttentionActivity's six annotated view fields from the inflated layout and sends clicks
 * on the back button and the right-hand layout to its onViewClicked handler. The two clickable
 * views are kept here so unbind can detach their listeners. unbind clears the activity's fields
 * and throws IllegalStateException if it is called a second time.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null and uses that null to reject a repeated call.
   */
  private MyAttentionActivity target;

  private View backView;

  private View addView;

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvIconRightText = Utils.findRequiredViewAsType(source, R.id.tv_icon_right_text, "field 'tvIconRightText'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    View view;
    // The clickable views have no activity field. The debouncing listener keeps a quick double tap
    // from reaching onViewClicked twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_layout, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before anything else, so a second unbind fails at the null check.
    MyAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRightIcon = null;
    target.tvIconRightText = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    // Removing the listeners drops the views' references to the listeners, which capture the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
