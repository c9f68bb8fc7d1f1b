/*
 * Wires a ThoughtPublicitySuperviseDetailActivity to its layout. The constructor looks up each
 * view by id in the source view and stores it in the activity's fields. It also attaches click
 * listeners to the feedback-collection text, the experience-collection text and the back icon, and
 * all three forward to the activity's single onViewClicked. The three clickable views are kept in
 * this object as well, so unbind can detach their listeners. unbind clears every field it set on
 * the activity and can run only once; a second call throws.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ThoughtPublicitySuperviseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ThoughtPublicitySuperviseDetailActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener; the activity has no field for
   * this view.
   */
  private View backView;

  /**
   * The same view as target.tvFeedbackCollection, kept here so its listener can still be removed
   * after that field is cleared.
   */
  private View feedbackCollectionView;

  private View experienceCollectionView;

  public ThoughtPublicitySuperviseDetailActivity_ViewBinding(
      final ThoughtPublicitySuperviseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing from source or the
    // view is not of the given class, so the layout must contain every id used here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvComperePeople = Utils.findRequiredViewAsType(source, R.id.tv_compere_people, "field 'tvComperePeople'", TextView.class);
    target.rvComperePeople = Utils.findRequiredViewAsType(source, R.id.rv_compere_people, "field 'rvComperePeople'", RecyclerView.class);
    target.tvJoinPeople = Utils.findRequiredViewAsType(source, R.id.tv_join_people, "field 'tvJoinPeople'", TextView.class);
    target.rvJoinPeople = Utils.findRequiredViewAsType(source, R.id.rv_join_people, "field 'rvJoinPeople'", RecyclerView.class);
    target.tvSummaryPeople = Utils.findRequiredViewAsType(source, R.id.tv_summary_people, "field 'tvSummaryPeople'", TextView.class);
    target.rvSummaryPeople = Utils.findRequiredViewAsType(source, R.id.rv_summary_people, "field 'rvSummaryPeople'", RecyclerView.class);
    target.tvLeavePeople = Utils.findRequiredViewAsType(source, R.id.tv_leave_people, "field 'tvLeavePeople'", TextView.class);
    target.rvLeavePeople = Utils.findRequiredViewAsType(source, R.id.rv_leave_people, "field 'rvLeavePeople'", RecyclerView.class);
    target.tvSummaryContent = Utils.findRequiredViewAsType(source, R.id.tv_summary_content, "field 'tvSummaryContent'", TextView.class);
    target.tvSummaryFile = Utils.findRequiredViewAsType(source, R.id.tv_summary_file, "field 'tvSummaryFile'", TextView.class);
    target.rvSummaryFile = Utils.findRequiredViewAsType(source, R.id.rv_summary_file, "field 'rvSummaryFile'", RecyclerView.class);
    target.tvFinalContent = Utils.findRequiredViewAsType(source, R.id.tv_final_content, "field 'tvFinalContent'", TextView.class);
    target.tvFinalFile = Utils.findRequiredViewAsType(source, R.id.tv_final_file, "field 'tvFinalFile'", TextView.class);
    target.rvFinalFile = Utils.findRequiredViewAsType(source, R.id.rv_final_file, "field 'rvFinalFile'", RecyclerView.class);
    // This view is looked up once and serves both the field and the click listener, so the
    // description names both uses for the error report.
    view = Utils.findRequiredView(source, R.id.tv_feedback_collection, "field 'tvFeedbackCollection' and method 'onViewClicked'");
    target.tvFeedbackCollection = Utils.castView(view, R.id.tv_feedback_collection, "field 'tvFeedbackCollection'", TextView.class);
    feedbackCollectionView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a double tap
    // does not call onViewClicked twice. All three listeners pass the clicked view, and
    // onViewClicked must tell them apart by that view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience_collection, "field 'tvExperienceCollection' and method 'onViewClicked'");
    target.tvExperienceCollection = Utils.castView(view, R.id.tv_experience_collection, "field 'tvExperienceCollection'", TextView.class);
    experienceCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ThoughtPublicitySuperviseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later call trips the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvNoticeTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvComperePeople = null;
    target.rvComperePeople = null;
    target.tvJoinPeople = null;
    target.rvJoinPeople = null;
    target.tvSummaryPeople = null;
    target.rvSummaryPeople = null;
    target.tvLeavePeople = null;
    target.rvLeavePeople = null;
    target.tvSummaryContent = null;
    target.tvSummaryFile = null;
    target.rvSummaryFile = null;
    target.tvFinalContent = null;
    target.tvFinalFile = null;
    target.rvFinalFile = null;
    target.tvFeedbackCollection = null;
    target.tvExperienceCollection = null;
    target.webView = null;

    // Listeners are removed through the views kept in this object, because the activity's fields
    // were just set to null and the back icon never had a field there.
    feedbackCollectionView.setOnClickListener(null);
    feedbackCollectionView = null;
    experienceCollectionView.setOnClickListener(null);
    experienceCollectionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
