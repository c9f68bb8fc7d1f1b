/*
 * Finds each of the activity's annotated views by id and assigns it to its field. A missing view
 * or one of the wrong type makes the lookup fail with the quoted field or method name. Five views
 * also get click listeners that call the activity's handler methods, and those views are kept in
 * fields so unbind can detach the listeners. unbind nulls every view field on the target and may
 * run only once.
 */
package com.taldedor.intelligentparty.view.online_course_management.activity;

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
  private FileResourceDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for the four view
   * fields below.
   */
  private View viewFileImg;

  private View viewBack;

  private View viewShow;

  private View viewCollect;

  private View viewDownload;

  public FileResourceDetailActivity_ViewBinding(final FileResourceDetailActivity target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found once, cast when a field also needs
    // it, stored, and then given its listener.
    View view;
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_file_img, "field 'ivFileImg' and method 'lookFileDetail'");
    target.ivFileImg = Utils.castView(view, R.id.iv_file_img, "field 'ivFileImg'", ImageView.class);
    viewFileImg = view;
    // A debouncing ButterKnife listener, so a fast double tap does not call the handler twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookFileDetail();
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
    view = Utils.findRequiredView(source, R.id.ll_show, "field 'llShow' and method 'showDesAndFile'");
    target.llShow = Utils.castView(view, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    viewShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDesAndFile();
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvFeelingsSize = Utils.findRequiredViewAsType(source, R.id.tv_feelings_size, "field 'tvFeelingsSize'", TextView.class);
    target.rvFeelingsList = Utils.findRequiredViewAsType(source, R.id.rv_feelings_list, "field 'rvFeelingsList'", RecyclerView.class);
    target.rvExtraFile = Utils.findRequiredViewAsType(source, R.id.rv_extra_file, "field 'rvExtraFile'", RecyclerView.class);
    // The back, collect and download views have no field on the activity, only a method binding,
    // so they are looked up without a cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collect, "method 'collect'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_download, "method 'download'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
  }

  @Override
  public void unbind() {
    FileResourceDetailActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners are removed so views that outlive the binding no longer call into the
    // activity.
    viewFileImg.setOnClickListener(null);
    viewFileImg = null;
    viewShow.setOnClickListener(null);
    viewShow = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
