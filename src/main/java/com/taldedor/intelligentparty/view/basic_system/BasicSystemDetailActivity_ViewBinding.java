/*
 * Binds BasicSystemDetailActivity's annotated fields to views found in the given source view. It
 * wires three clicks: the cover image to lookFileDetail, the back button to back and the collect
 * frame to collect. The clicked views are kept in fields so that unbind can remove their
 * listeners. unbind clears every binding and may run only once.
 */
package com.taldedor.intelligentparty.view.basic_system;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BasicSystemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; unbind uses null to detect a second call.
   */
  private BasicSystemDetailActivity target;

  private View fileImgView;

  private View backView;

  private View collectView;

  public BasicSystemDetailActivity_ViewBinding(final BasicSystemDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in the message. The same view is cast to ImageView for the field and is
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_file_img, "field 'ivFileImg' and method 'lookFileDetail'");
    target.ivFileImg = Utils.castView(view, R.id.iv_file_img, "field 'ivFileImg'", ImageView.class);
    fileImgView = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // quick double tap calls lookFileDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookFileDetail();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.llDesShow = Utils.findRequiredViewAsType(source, R.id.ll_des_show, "field 'llDesShow'", LinearLayout.class);
    target.tvDesFile = Utils.findRequiredViewAsType(source, R.id.tv_des_file, "field 'tvDesFile'", TextView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvFeelingsSize = Utils.findRequiredViewAsType(source, R.id.tv_feelings_size, "field 'tvFeelingsSize'", TextView.class);
    target.rvFeelingsList = Utils.findRequiredViewAsType(source, R.id.rv_feelings_list, "field 'rvFeelingsList'", RecyclerView.class);
    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rvFiles'", RecyclerView.class);
    target.tv_column = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tv_column'", TextView.class);
    // iv_back and fl_collect have no fields, only listeners, so only the View is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collect, "method 'collect'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collect();
      }
    });
  }

  @Override
  public void unbind() {
    BasicSystemDetailActivity target = this.target;
    // A second unbind throws instead of running against cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFileImg = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvSize = null;
    target.ivShow = null;
    target.llDesShow = null;
    target.tvDesFile = null;
    target.tvFile = null;
    target.tvDes = null;
    target.llShow = null;
    target.ivCollect = null;
    target.tvFeelingsSize = null;
    target.rvFeelingsList = null;
    target.rvFiles = null;
    target.tv_column = null;

    // Removing the listeners drops the anonymous classes, which hold target.
    fileImgView.setOnClickListener(null);
    fileImgView = null;
    backView.setOnClickListener(null);
    backView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
