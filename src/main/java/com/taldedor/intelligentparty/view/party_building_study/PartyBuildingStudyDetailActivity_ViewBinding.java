/*
 * Binds PartyBuildingStudyDetailActivity's fields to the views of its detail layout and routes
 * clicks to its handlers. The constructor resolves each required view by id and stores most of
 * them in fields. Nine views get debouncing listeners, kept in the view* fields so unbind can
 * remove them. tv_comment, bt_des and tv_files all forward to onClick(View), so that method must
 * branch on the view id, while the other six call dedicated no-argument methods. unbind clears
 * every field and listener and throws on a second call.
 */
package com.taldedor.intelligentparty.view.party_building_study;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlinestudy.view.MyVideoPlayer;

public class PartyBuildingStudyDetailActivity_ViewBinding implements Unbinder {
  private PartyBuildingStudyDetailActivity target;

  /**
   * Holds each clickable view apart from the activity's field, so unbind can still reach it after
   * the field has been nulled.
   */
  private View viewIvFileImg;

  private View viewTvSoldOut;

  private View viewTvDelete;

  private View viewTvComment;

  private View viewBtDes;

  private View viewTvFiles;

  private View viewTvPublish;

  /**
   * iv_back and fl_collect are bound only for their clicks, so these two fields are the only
   * references to those views.
   */
  private View viewIvBack;

  private View viewFlCollect;

  public PartyBuildingStudyDetailActivity_ViewBinding(
      final PartyBuildingStudyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the exception quotes this
    // string. castView then checks that the view is an ImageView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_file_img, "field 'ivFileImg' and method 'lookFileDetail'");
    target.ivFileImg = Utils.castView(view, R.id.iv_file_img, "field 'ivFileImg'", ImageView.class);
    viewIvFileImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so lookFileDetail cannot see which view was clicked.
        target.lookFileDetail();
      }
    });
    // Views with no click handling are looked up and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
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
    // The view at video_player must be a MyVideoPlayer, or the cast fails and binding stops with
    // an exception.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", MyVideoPlayer.class);
    target.tv_column = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tv_column'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sold_out, "field 'tvSoldOut' and method 'onSoldOutClick'");
    target.tvSoldOut = Utils.castView(view, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    viewTvSoldOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSoldOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onDeleteClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
    // This listener and the next two pass the clicked view itself, which is the only way onClick
    // can tell these three apart.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_des, "field 'btDes' and method 'onClick'");
    target.btDes = Utils.castView(view, R.id.bt_des, "field 'btDes'", TextView.class);
    viewBtDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_files, "field 'tvFiles' and method 'onClick'");
    target.tvFiles = Utils.castView(view, R.id.tv_files, "field 'tvFiles'", TextView.class);
    viewTvFiles = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // line1 to line3 are stored as plain View, so no type cast is applied to them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onPublishClick'");
    target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishClick();
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The label names only the method, because no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collect, "method 'collect'");
    viewFlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collect();
      }
    });
  }

  @Override
  public void unbind() {
    PartyBuildingStudyDetailActivity target = this.target;
    // Clearing target first means any later call fails here instead of touching the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so that the activity no longer holds any view after unbinding.
    target.ivFileImg = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvSize = null;
    target.tvScore = null;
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
    target.tvSoldOut = null;
    target.tvDelete = null;
    target.tvComment = null;
    target.btDes = null;
    target.tvFiles = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.tv_publish = null;
    target.et_content = null;

    // Every listener captured target, so each must be detached; otherwise a view could keep the
    // activity reachable.
    viewIvFileImg.setOnClickListener(null);
    viewIvFileImg = null;
    viewTvSoldOut.setOnClickListener(null);
    viewTvSoldOut = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewBtDes.setOnClickListener(null);
    viewBtDes = null;
    viewTvFiles.setOnClickListener(null);
    viewTvFiles = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewFlCollect.setOnClickListener(null);
    viewFlCollect = null;
  }
}
