/*
 * Binds the AddAppraisalCustomIndexActivity layout to that activity. Ten views are stored in its
 * fields, and six views forward clicks to target.onViewClicked through debouncing listeners. Two
 * of them, the commit text and the max-score row, are both a field and a click target, so a single
 * lookup feeds both. unbind clears the fields and detaches every listener, and it throws if the
 * bindings were already cleared.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.ios.button.IosLikeToggleButton;

public class AddAppraisalCustomIndexActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private AddAppraisalCustomIndexActivity target;

  /**
   * Each click view is kept so that unbind can remove the listener it received.
   */
  private View commitView;

  private View maxScoreView;

  private View backView;

  private View customIndexClassifyView;

  private View questionTypeView;

  private View addOptionView;

  public AddAppraisalCustomIndexActivity_ViewBinding(final AddAppraisalCustomIndexActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The commit view is found once as a plain View. castView then checks that it is a TextView
    // for the field, while the same instance gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields are plain lookups with no click handling, and a missing id or wrong class
    // throws during binding.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.tvCustomIndexClassify = Utils.findRequiredViewAsType(source, R.id.tv_custom_index_classify, "field 'tvCustomIndexClassify'", TextView.class);
    target.tvMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_max_score, "field 'tvMaxScore'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tbUploadImg = Utils.findRequiredViewAsType(source, R.id.tb_upload_img, "field 'tbUploadImg'", IosLikeToggleButton.class);
    target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
    target.llOptionLayout = Utils.findRequiredViewAsType(source, R.id.ll_option_layout, "field 'llOptionLayout'", LinearLayout.class);
    // Same pattern as tv_commit: the max-score row is both the activity's llMaxScore, whose
    // visibility the activity toggles, and a click target.
    view = Utils.findRequiredView(source, R.id.ll_max_score, "field 'llMaxScore' and method 'onViewClicked'");
    target.llMaxScore = Utils.castView(view, R.id.ll_max_score, "field 'llMaxScore'", LinearLayout.class);
    maxScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, classify, question type and add-option views have no matching field in the
    // activity, so only this object references them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom_index_classify, "method 'onViewClicked'");
    customIndexClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_type, "method 'onViewClicked'");
    questionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_option, "method 'onViewClicked'");
    addOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAppraisalCustomIndexActivity target = this.target;
    // Clearing target before anything else turns a second unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.tvCustomIndexClassify = null;
    target.tvMaxScore = null;
    target.tvQuestionType = null;
    target.tbUploadImg = null;
    target.rvOptionList = null;
    target.llOptionLayout = null;
    target.llMaxScore = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    maxScoreView.setOnClickListener(null);
    maxScoreView = null;
    backView.setOnClickListener(null);
    backView = null;
    customIndexClassifyView.setOnClickListener(null);
    customIndexClassifyView = null;
    questionTypeView.setOnClickListener(null);
    questionTypeView = null;
    addOptionView.setOnClickListener(null);
    addOptionView = null;
  }
}
