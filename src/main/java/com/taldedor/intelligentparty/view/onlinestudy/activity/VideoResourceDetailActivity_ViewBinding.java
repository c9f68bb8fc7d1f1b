/*
 * Connects the video detail activity's layout to the activity's fields and click handlers, and
 * later disconnects them. The constructor finds each required view in the source view and casts it
 * into a field on the target. Each clickable view sends its taps through a debouncing listener
 * into the target's one onViewClicked(View) method, which gets the tapped view so it can tell the
 * views apart. unbind runs at most once: it nulls the target's view fields and detaches every
 * listener this class set.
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
import com.taldedor.intelligentparty.view.onlinestudy.view.MyVideoPlayer;

public class VideoResourceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared and makes a second unbind
   * throw.
   */
  private VideoResourceDetailActivity target;

  /**
   * Each view* field holds a clickable view only so unbind can detach its listener; the target
   * keeps no field for most of them.
   */
  private View viewIvBack;

  private View viewFlCollect;

  private View viewFlShare;

  private View viewFlDownload;

  private View viewFlFeelings;

  private View viewFlExam;

  private View viewFlNote;

  private View viewLlShow;

  public VideoResourceDetailActivity_ViewBinding(final VideoResourceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the quoted string
    // only names the field in that error message.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", MyVideoPlayer.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFeelingsSize = Utils.findRequiredViewAsType(source, R.id.tv_feelings_size, "field 'tvFeelingsSize'", TextView.class);
    target.rvFeelingsList = Utils.findRequiredViewAsType(source, R.id.rv_feelings_list, "field 'rvFeelingsList'", RecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rvExtraFile = Utils.findRequiredViewAsType(source, R.id.rv_extra_file, "field 'rvExtraFile'", RecyclerView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llDesShow = Utils.findRequiredViewAsType(source, R.id.ll_des_show, "field 'llDesShow'", LinearLayout.class);
    target.tvDesFile = Utils.findRequiredViewAsType(source, R.id.tv_des_file, "field 'tvDesFile'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    // ll_show is both a field and a click target, so it is found once, cast into llShow and also
    // kept in viewLlShow for unbind.
    view = Utils.findRequiredView(source, R.id.ll_show, "field 'llShow' and method 'onViewClicked'");
    target.llShow = Utils.castView(view, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    viewLlShow = view;
    // Butter Knife's debouncing listener ignores further debounced clicks until the main thread
    // runs its re-enable step, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views share this handler; passing the view lets the target branch on
        // its id.
        target.onViewClicked(p0);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    // The back button and the fl_* views only get a listener; the target has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collect, "method 'onViewClicked'");
    viewFlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "method 'onViewClicked'");
    viewFlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_download, "method 'onViewClicked'");
    viewFlDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_feelings, "method 'onViewClicked'");
    viewFlFeelings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_exam, "method 'onViewClicked'");
    viewFlExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_note, "method 'onViewClicked'");
    viewFlNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled so its view fields can still be
    // cleared below.
    VideoResourceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to the views it no longer owns after unbinding.
    target.videoPlayer = null;
    target.tvHot = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvTime = null;
    target.tvFeelingsSize = null;
    target.rvFeelingsList = null;
    target.tvSize = null;
    target.rvExtraFile = null;
    target.tvDes = null;
    target.llDesShow = null;
    target.tvDesFile = null;
    target.ivShow = null;
    target.llShow = null;
    target.ivCollect = null;

    // Removing the listeners stops the views from calling back into the target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewFlCollect.setOnClickListener(null);
    viewFlCollect = null;

    viewFlShare.setOnClickListener(null);
    viewFlShare = null;

    viewFlDownload.setOnClickListener(null);
    viewFlDownload = null;

    viewFlFeelings.setOnClickListener(null);
    viewFlFeelings = null;

    viewFlExam.setOnClickListener(null);
    viewFlExam = null;

    viewFlNote.setOnClickListener(null);
    viewFlNote = null;

    viewLlShow.setOnClickListener(null);
    viewLlShow = null;
  }
}
