/*
 * Binds the score setting screen: it stores the title, commit and score input views in the
 * activity. It routes both the commit text and the back arrow to the same onViewClicked(View),
 * which tells them apart by id. Click listeners are debounced, and unbind nulls the fields,
 * detaches both listeners and throws on a repeated call.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class CustomIndexMaxScoreSettingActivity_ViewBinding implements Unbinder {
  private CustomIndexMaxScoreSettingActivity target;

  private View viewCommit;

  private View viewBack;

  public CustomIndexMaxScoreSettingActivity_ViewBinding(
      final CustomIndexMaxScoreSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit serves as both a field and a click target, so it is found once as a plain view,
    // kept for unbind, and cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMaxScore = Utils.findRequiredViewAsType(source, R.id.et_max_score, "field 'etMaxScore'", VoiceEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomIndexMaxScoreSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etMaxScore = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
