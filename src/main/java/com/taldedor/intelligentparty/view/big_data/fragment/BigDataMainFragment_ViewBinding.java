/*
 * Connects a BigDataMainFragment to its inflated view. The constructor looks up each annotated
 * view by id and assigns it to the matching fragment field, then attaches listeners to the three
 * clickable views, and every listener forwards to the fragment's single onClick method. unbind
 * reverses this by clearing the fields and the listeners, and it may be called only once.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CustomRatingBar;

public class BigDataMainFragment_ViewBinding implements Unbinder {
  private BigDataMainFragment target;

  /**
   * These fields are kept so that unbind can detach the listener from each clickable view.
   */
  private View viewScoreHelp;

  private View viewScoreLayout;

  private View viewNotifyTodo;

  public BigDataMainFragment_ViewBinding(final BigDataMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and its message names the field.
    target.tvMyScore1 = Utils.findRequiredViewAsType(source, R.id.tv_my_score1, "field 'tvMyScore1'", TextView.class);
    target.tvMyScore2 = Utils.findRequiredViewAsType(source, R.id.tv_my_score2, "field 'tvMyScore2'", TextView.class);
    target.tvMyScore3 = Utils.findRequiredViewAsType(source, R.id.tv_my_score3, "field 'tvMyScore3'", TextView.class);
    target.tvMyScore4 = Utils.findRequiredViewAsType(source, R.id.tv_my_score4, "field 'tvMyScore4'", TextView.class);
    target.tvMyScore5 = Utils.findRequiredViewAsType(source, R.id.tv_my_score5, "field 'tvMyScore5'", TextView.class);
    target.vfNoticeList = Utils.findRequiredViewAsType(source, R.id.vf_notice_list, "field 'vfNoticeList'", ViewFlipper.class);
    target.ratingBarScore = Utils.findRequiredViewAsType(source, R.id.rating_bar_score, "field 'ratingBarScore'", CustomRatingBar.class);
    target.rvTodoList = Utils.findRequiredViewAsType(source, R.id.rv_todo_list, "field 'rvTodoList'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_score_help, "method 'onClick'");
    viewScoreHelp = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not open two screens or start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_layout, "method 'onClick'");
    viewScoreLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notify_todo, "method 'onClick'");
    viewNotifyTodo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BigDataMainFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyScore1 = null;
    target.tvMyScore2 = null;
    target.tvMyScore3 = null;
    target.tvMyScore4 = null;
    target.tvMyScore5 = null;
    target.vfNoticeList = null;
    target.ratingBarScore = null;
    target.rvTodoList = null;
    target.ivNoData = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    viewScoreHelp.setOnClickListener(null);
    viewScoreHelp = null;
    viewScoreLayout.setOnClickListener(null);
    viewScoreLayout = null;
    viewNotifyTodo.setOnClickListener(null);
    viewNotifyTodo = null;
  }
}
