/*
 * Binds the views of the cadre assessment detail screen into fields of a
 * CadreAssessmentDetailActivity and sends taps on six of them to its onViewClicked(View), then
 * undoes this in unbind. The constructor looks up each id under source, checks its type and writes
 * it into the matching target field. Each clickable view is also kept in a private field of this
 * binding, so unbind can remove its listener after the target's fields are cleared. unbind may run
 * only once: target is set to null on the first call, and a second call throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreAssessmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CadreAssessmentDetailActivity target;

  /**
   * The clickable views are held here, apart from the target, so unbind can still reach them to
   * remove their listeners.
   */
  private View viewTvCommit;

  private View viewTvFeedback;

  private View viewTvPublishAssessment;

  private View viewTvCopy;

  private View viewTvPublishTask;

  private View viewIvBack;

  public CadreAssessmentDetailActivity_ViewBinding(final CadreAssessmentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    // castView fails with the same kind of message if the layout holds a view that is not a
    // TextView under this id.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call the same onViewClicked(View), so the activity must tell
        // them apart by v's id.
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvParticipation = Utils.findRequiredViewAsType(source, R.id.tv_participation, "field 'tvParticipation'", TextView.class);
    target.rvParticipation = Utils.findRequiredViewAsType(source, R.id.rv_participation, "field 'rvParticipation'", RecyclerView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_assessment, "field 'tvPublishAssessment' and method 'onViewClicked'");
    target.tvPublishAssessment = Utils.castView(view, R.id.tv_publish_assessment, "field 'tvPublishAssessment'", TextView.class);
    viewTvPublishAssessment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_task, "field 'tvPublishTask' and method 'onViewClicked'");
    target.tvPublishTask = Utils.castView(view, R.id.tv_publish_task, "field 'tvPublishTask'", TextView.class);
    viewTvPublishTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // iv_back has no field in the activity; only its listener is attached, and viewIvBack keeps
    // the view for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CadreAssessmentDetailActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields means the activity holds no views after unbinding.
    target.tvCommit = null;
    target.tvTitle = null;
    target.tvNoticeTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvParticipation = null;
    target.rvParticipation = null;
    target.tvFile = null;
    target.rvFile = null;
    target.tvFeedback = null;
    target.tvPublishAssessment = null;
    target.tvCopy = null;
    target.tvPublishTask = null;
    target.webView = null;

    // Listeners are removed through this binding's own references, because the target fields are
    // already null and iv_back never had one.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewTvPublishAssessment.setOnClickListener(null);
    viewTvPublishAssessment = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvPublishTask.setOnClickListener(null);
    viewTvPublishTask = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
