/*
 * Wires a CompanyStandardDetailActivity to its layout. The constructor looks up each required view
 * under the given root, stores it in the activity's fields, and attaches click listeners that
 * forward to lookFileDetail, back and collect. The three clickable views are also kept here so
 * that unbind can detach their listeners. unbind must follow the constructor and may run only
 * once; it clears the activity's fields and the listeners so the activity no longer holds the
 * views.
 */
package com.taldedor.intelligentparty.view.company_standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CompanyStandardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can null the activity's fields; it is set to null on the first unbind,
   * which is how a second call is detected.
   */
  private CompanyStandardDetailActivity target;

  /**
   * Each of these view fields is held only so that unbind can remove the listener attached in the
   * constructor.
   */
  private View fileImgView;

  private View backView;

  private View collectView;

  public CompanyStandardDetailActivity_ViewBinding(final CompanyStandardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the ivFileImg field and the click binding; if the id is missing,
    // the description string is put into the thrown exception's message.
    view = Utils.findRequiredView(source, R.id.iv_file_img, "field 'ivFileImg' and method 'lookFileDetail'");
    target.ivFileImg = Utils.castView(view, R.id.iv_file_img, "field 'ivFileImg'", ImageView.class);
    fileImgView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after another, so a
    // quick double tap calls lookFileDetail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookFileDetail();
      }
    });
    // Each lookup throws if the view is absent from the layout or is not of the given class, so a
    // layout edit shows up as a failure at bind time.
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
    // iv_back has no matching field in the activity, only a method binding, so this class keeps
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Clicks go to the fl_collect container and call collect; the ivCollect icon bound above is a
    // separate view.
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
    CompanyStandardDetailActivity target = this.target;
    // Calling unbind a second time fails here, because target was cleared on the first call.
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

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    fileImgView.setOnClickListener(null);
    fileImgView = null;
    backView.setOnClickListener(null);
    backView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
