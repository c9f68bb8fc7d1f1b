/*
 * Connects a BasicSystemVideoDetailActivity to its inflated layout. The constructor looks up each
 * required view by id, casts it and stores it in the activity's fields. It also puts debounced
 * click handlers on the back and collect views, which call back() and collect(). unbind() undoes
 * all of this once, clearing the fields and listeners so the activity stops holding its views. The
 * constructor needs a source that already contains every listed id, because each lookup is
 * required.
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
import com.taldedor.intelligentparty.view.onlinestudy.view.MyVideoPlayer;

public class BasicSystemVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind() sets it to null, which marks the binding as cleared.
   */
  private BasicSystemVideoDetailActivity target;

  /**
   * Kept only so that unbind() can remove the listener it attached; the activity has no field for
   * this view.
   */
  private View backView;

  private View collectView;

  public BasicSystemVideoDetailActivity_ViewBinding(final BasicSystemVideoDetailActivity target,
      View source) {
    this.target = target;

    // Reused for the two views that get click handlers rather than fields.
    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type; the quoted text is used only in that error message.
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
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", MyVideoPlayer.class);
    target.tv_column = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tv_column'", TextView.class);
    // A plain lookup with no cast, since only a click listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // The debouncing listener drops a second click that arrives while one is still pending, so a
    // quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collect, "method 'collect'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
  }

  @Override
  public void unbind() {
    BasicSystemVideoDetailActivity target = this.target;
    // A second call fails here instead of clearing an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.videoPlayer = null;
    target.tv_column = null;

    // The anonymous listeners capture target, so they are detached before the view references are
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
