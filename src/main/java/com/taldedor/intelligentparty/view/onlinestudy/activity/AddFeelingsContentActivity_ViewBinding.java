/*
 * Connects AddFeelingsContentActivity's views and click handlers to an inflated layout, and
 * releases them again. The constructor looks up four required views by id into the activity's
 * fields. It then attaches click listeners to the back view and the right header view, and both
 * route to onViewClicked, which tells them apart by view id. unbind works only once, because it
 * clears the target before releasing anything.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddFeelingsContentActivity_ViewBinding implements Unbinder {
  private AddFeelingsContentActivity target;

  /**
   * Held so unbind can detach this view's listener later.
   */
  private View backView;

  private View rightLayoutView;

  public AddFeelingsContentActivity_ViewBinding(final AddFeelingsContentActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing from the layout or the view is not of the given
    // class, so layout and field types must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvIconRightText = Utils.findRequiredViewAsType(source, R.id.tv_icon_right_text, "field 'tvIconRightText'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Butter Knife's debouncing listener drops extra taps that arrive right after one it has
    // already handled, so a double tap does not submit or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_layout, "method 'onViewClicked'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddFeelingsContentActivity target = this.target;
    // A second unbind finds the target already null and fails here instead of dereferencing
    // released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRightIcon = null;
    target.tvIconRightText = null;
    target.etContent = null;

    // Listeners are cleared so the views no longer hold the anonymous classes, which capture the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
