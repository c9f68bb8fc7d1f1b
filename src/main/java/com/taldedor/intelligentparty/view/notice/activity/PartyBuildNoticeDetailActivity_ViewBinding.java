package com.taldedor.intelligentparty.view.notice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldedor.intelligentparty.R;

public class PartyBuildNoticeDetailActivity_ViewBinding implements Unbinder {
  private PartyBuildNoticeDetailActivity target;

  private View viewIvBack;

  private View viewTvCommit;

  private View viewTvLookSituation;

  private View viewTvReply;

  private View viewTvAddReceivePeople;

  private View viewTvReplySituation;

  public PartyBuildNoticeDetailActivity_ViewBinding(final PartyBuildNoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.tvPublishPeople = Utils.findRequiredViewAsType(source, R.id.tv_publish_people, "field 'tvPublishPeople'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_situation, "field 'tvLookSituation' and method 'onViewClicked'");
    target.tvLookSituation = Utils.castView(view, R.id.tv_look_situation, "field 'tvLookSituation'", TextView.class);
    viewTvLookSituation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_situation, "field 'tvReplySituation' and method 'onViewClicked'");
    target.tvReplySituation = Utils.castView(view, R.id.tv_reply_situation, "field 'tvReplySituation'", TextView.class);
    viewTvReplySituation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    target.llPublishPeopleBottom = Utils.findRequiredViewAsType(source, R.id.ll_publish_people_bottom, "field 'llPublishPeopleBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onViewClicked'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    viewTvReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReceivePeople = Utils.findRequiredViewAsType(source, R.id.tv_receive_people, "field 'tvReceivePeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_receive_people, "field 'tvAddReceivePeople' and method 'onViewClicked'");
    target.tvAddReceivePeople = Utils.castView(view, R.id.tv_add_receive_people, "field 'tvAddReceivePeople'", TextView.class);
    viewTvAddReceivePeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvReceivePeople = Utils.findRequiredViewAsType(source, R.id.rv_receive_people, "field 'rvReceivePeople'", RecyclerView.class);
    target.tvFileNum = Utils.findRequiredViewAsType(source, R.id.tv_file_num, "field 'tvFileNum'", TextView.class);
    target.ivIsStar = Utils.findRequiredViewAsType(source, R.id.iv_is_star, "field 'ivIsStar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyBuildNoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeTitle = null;
    target.tvNoticeContent = null;
    target.tvPublishPeople = null;
    target.tvPublishTime = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.tvLookSituation = null;
    target.tvReplySituation = null;
    target.rvFileList = null;
    target.llPublishPeopleBottom = null;
    target.tvReply = null;
    target.tvReceivePeople = null;
    target.tvAddReceivePeople = null;
    target.rvReceivePeople = null;
    target.tvFileNum = null;
    target.ivIsStar = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    viewTvLookSituation.setOnClickListener(null);
    viewTvLookSituation = null;

    viewTvReply.setOnClickListener(null);
    viewTvReply = null;

    viewTvAddReceivePeople.setOnClickListener(null);
    viewTvAddReceivePeople = null;

    viewTvReplySituation.setOnClickListener(null);
    viewTvReplySituation = null;
  }
}
