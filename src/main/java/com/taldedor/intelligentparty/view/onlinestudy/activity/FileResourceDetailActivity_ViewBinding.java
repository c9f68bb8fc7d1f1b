/*
 * Connects FileResourceDetailActivity to its inflated layout. The constructor looks up each
 * required view by resource id, stores it in the activity's fields, and attaches click listeners
 * that all forward to the activity's single onViewClicked handler. Nine clickable views are also
 * kept in this object's own fields so that unbind can later detach their listeners. unbind may run
 * only once, after construction: it clears the activity's view fields and listeners, and a second
 * call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FileResourceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null and uses that null to detect a repeated call.
   */
  private FileResourceDetailActivity target;

  /**
   * These clickable views are held only so unbind can remove their listeners; several of them,
   * such as the back, share and exam views, have no field in the activity.
   */
  private View fileImgView;

  private View showView;

  private View backView;

  private View collectView;

  private View shareView;

  private View downloadView;

  private View noteView;

  private View feelingsView;

  private View examView;

  public FileResourceDetailActivity_ViewBinding(FileResourceDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout has no view with that id or the view has another
    // type; the quoted string names the field in that error message.
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    View view;
    // The file image is both a stored field and a click target, so it is found once as a plain
    // View, then cast, and the same object is kept in fileImgView.
    view = Utils.findRequiredView(source, R.id.iv_file_img, "field 'ivFileImg' and method 'onViewClicked'");
    target.ivFileImg = Utils.castView(view, R.id.iv_file_img, "field 'ivFileImg'", ImageView.class);
    fileImgView = view;
    // The debouncing listener drops a tap that arrives before the previous debounced click has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view along, so onViewClicked has to tell the targets
        // apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.llDesShow = Utils.findRequiredViewAsType(source, R.id.ll_des_show, "field 'llDesShow'", LinearLayout.class);
    target.tvDesFile = Utils.findRequiredViewAsType(source, R.id.tv_des_file, "field 'tvDesFile'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // llShow uses the same find, cast and keep pattern as the file image.
    view = Utils.findRequiredView(source, R.id.ll_show, "field 'llShow' and method 'onViewClicked'");
    target.llShow = Utils.castView(view, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvFeelingsSize = Utils.findRequiredViewAsType(source, R.id.tv_feelings_size, "field 'tvFeelingsSize'", TextView.class);
    target.rvFeelingsList = Utils.findRequiredViewAsType(source, R.id.rv_feelings_list, "field 'rvFeelingsList'", RecyclerView.class);
    target.rvExtraFile = Utils.findRequiredViewAsType(source, R.id.rv_extra_file, "field 'rvExtraFile'", RecyclerView.class);
    // The remaining seven targets have no activity field; only their click listeners are wired,
    // and each view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_download, "method 'onViewClicked'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_note, "method 'onViewClicked'");
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_feelings, "method 'onViewClicked'");
    feelingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_exam, "method 'onViewClicked'");
    examView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared before the activity's views are, so any later call
    // sees null and throws.
    FileResourceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity no longer holds the views, and any later use of
    // these fields fails with a NullPointerException.
    target.tvHot = null;
    target.ivFileImg = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvSize = null;
    target.tvScore = null;
    target.ivShow = null;
    target.llDesShow = null;
    target.tvDesFile = null;
    target.tvDes = null;
    target.llShow = null;
    target.ivCollect = null;
    target.tvFeelingsSize = null;
    target.rvFeelingsList = null;
    target.rvExtraFile = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity. These fields are used without null checks, so unbind relies on the constructor
    // having completed.
    fileImgView.setOnClickListener(null);
    fileImgView = null;
    showView.setOnClickListener(null);
    showView = null;
    backView.setOnClickListener(null);
    backView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    noteView.setOnClickListener(null);
    noteView = null;
    feelingsView.setOnClickListener(null);
    feelingsView = null;
    examView.setOnClickListener(null);
    examView = null;
  }
}
