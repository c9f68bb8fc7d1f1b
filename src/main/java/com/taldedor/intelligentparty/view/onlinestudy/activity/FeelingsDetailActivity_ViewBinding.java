/*
 * Binds the views of a FeelingsDetailActivity from a source view tree into the activity's fields
 * and routes ten click targets to its single onViewClicked method. The constructor does all
 * lookups and listener setup in one pass. unbind() undoes it: it clears the activity's fields,
 * detaches each listener and drops the views kept for that purpose. The constructor must run
 * first, and unbind may run only once, because the cleared target field is what marks the bindings
 * as gone.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldedor.intelligentparty.R;

/**
 * Implements Unbinder so the activity can release every binding with one unbind() call.
 */
public class FeelingsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(); a null value means the bindings are
   * already cleared.
   */
  private FeelingsDetailActivity target;

  /**
   * Each view field holds a view that got a click listener, so unbind() can detach it. Five of
   * them (back, add comment, add reply, add praise, add degrade) have no matching field on the
   * activity.
   */
  private View viewIvBack;

  private View viewTvComment;

  private View viewTvReply;

  private View viewLlAttention;

  private View viewTvContentFile;

  private View viewLlFriend;

  private View viewLlAddComment;

  private View viewLlAddReply;

  private View viewLlAddPraise;

  private View viewLlAddDegrade;

  /**
   * Every findRequired lookup throws if the id is missing from source or the view has the wrong
   * type. The quoted description is used in that error, so a layout without any of these ids fails
   * here rather than later.
   */
  public FeelingsDetailActivity_ViewBinding(final FeelingsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'", NestedScrollView.class);
    target.tvDegrade = Utils.findRequiredViewAsType(source, R.id.tv_degrade, "field 'tvDegrade'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    // Looking up and casting in two steps lets the same View become the activity's field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewTvComment = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onViewClicked, which has to tell the clicked control
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onViewClicked'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    viewTvReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", View.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_content_file, "field 'tvContentFile' and method 'onViewClicked'");
    target.tvContentFile = Utils.castView(view, R.id.tv_content_file, "field 'tvContentFile'", TextView.class);
    viewTvContentFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContentFile = Utils.findRequiredViewAsType(source, R.id.ll_content_file, "field 'llContentFile'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'tvBelong'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onViewClicked'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    viewLlFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    viewLlAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAlreadyAttention = Utils.findRequiredViewAsType(source, R.id.ll_already_attention, "field 'llAlreadyAttention'", LinearLayout.class);
    // The back view is only a click target; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-comment, add-reply, add-praise and add-degrade views, like back, are bound only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.ll_add_comment, "method 'onViewClicked'");
    viewLlAddComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_reply, "method 'onViewClicked'");
    viewLlAddReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_praise, "method 'onViewClicked'");
    viewLlAddPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_degrade, "method 'onViewClicked'");
    viewLlAddDegrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeelingsDetailActivity target = this.target;
    // A second unbind() call ends here with an exception, because target was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps means that even if a later step throws, a retry
    // fails fast here rather than repeating the work.
    this.target = null;

    // After this, any activity code that reads these fields gets null, so it must not touch them
    // once the activity has unbound.
    target.llBottomLayout = null;
    target.nsvView = null;
    target.tvDegrade = null;
    target.tvPraise = null;
    target.tvComment = null;
    target.line1 = null;
    target.tvReply = null;
    target.line2 = null;
    target.rvList = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContentFile = null;
    target.llContentFile = null;
    target.tvTitle = null;
    target.tvBelong = null;
    target.tvContent = null;
    target.llFriend = null;
    target.llAttention = null;
    target.llAlreadyAttention = null;

    // Each listener is removed before its reference is dropped, so a detached view cannot call
    // back into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewTvComment.setOnClickListener(null);
    viewTvComment = null;

    viewTvReply.setOnClickListener(null);
    viewTvReply = null;

    viewLlAttention.setOnClickListener(null);
    viewLlAttention = null;

    viewTvContentFile.setOnClickListener(null);
    viewTvContentFile = null;

    viewLlFriend.setOnClickListener(null);
    viewLlFriend = null;

    viewLlAddComment.setOnClickListener(null);
    viewLlAddComment = null;

    viewLlAddReply.setOnClickListener(null);
    viewLlAddReply = null;

    viewLlAddPraise.setOnClickListener(null);
    viewLlAddPraise = null;

    viewLlAddDegrade.setOnClickListener(null);
    viewLlAddDegrade = null;
  }
}
