/*
 * Connects ScoreActivity's nineteen view fields to a layout, wires its two clickable views, and
 * clears all of them on unbind. Each lookup fails if source lacks the id or the view has the wrong
 * type. img_back and ll_my_score_layout are both bound fields and click targets. Each is found
 * once, cast into its field, and kept so its listener can be removed later.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  /**
   * Held only so unbind can detach the listener from this view.
   */
  private View viewImgBack;

  /**
   * Held only so unbind can detach the listener from the my-score row.
   */
  private View viewMyScoreLayout;

  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the imgBack field and the closeActivity click, and its description
    // names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'closeActivity'");
    // castView checks that the found view is an ImageView before assigning it.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops a click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // closeActivity receives the view but finishes the activity whatever view is passed.
        target.closeActivity(v);
      }
    });
    // The lookups are independent, so their order here has no effect on the result.
    target.ivSecondHeader = Utils.findRequiredViewAsType(source, R.id.iv_second_header, "field 'ivSecondHeader'", ImageView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.tvSecondScore = Utils.findRequiredViewAsType(source, R.id.tv_second_score, "field 'tvSecondScore'", TextView.class);
    target.ivFirstHeader = Utils.findRequiredViewAsType(source, R.id.iv_first_header, "field 'ivFirstHeader'", ImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvFirstScore = Utils.findRequiredViewAsType(source, R.id.tv_first_score, "field 'tvFirstScore'", TextView.class);
    target.ivThirdHeader = Utils.findRequiredViewAsType(source, R.id.iv_third_header, "field 'ivThirdHeader'", ImageView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tvThirdName'", TextView.class);
    target.tvThirdScore = Utils.findRequiredViewAsType(source, R.id.tv_third_score, "field 'tvThirdScore'", TextView.class);
    target.tvMyPosition = Utils.findRequiredViewAsType(source, R.id.tv_my_position, "field 'tvMyPosition'", TextView.class);
    target.ivMyHeader = Utils.findRequiredViewAsType(source, R.id.iv_my_header, "field 'ivMyHeader'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", ListView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_score_empty, "field 'ivEmpty'", ImageView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_score_layout, "field 'llLayout'", LinearLayout.class);
    // The my-score row is both a field and a click target, so the same single-lookup pattern as
    // img_back applies.
    view = Utils.findRequiredView(source, R.id.ll_my_score_layout, "field 'llMyScoreLayout' and method 'myScoreDetail'");
    target.llMyScoreLayout = Utils.castView(view, R.id.ll_my_score_layout, "field 'llMyScoreLayout'", LinearLayout.class);
    viewMyScoreLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // myScoreDetail takes no view argument, so the clicked view is not passed on.
        target.myScoreDetail();
      }
    });
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so any later use of these views in the activity would find
    // null.
    target.tvTitle = null;
    target.imgBack = null;
    target.ivSecondHeader = null;
    target.tvSecondName = null;
    target.tvSecondScore = null;
    target.ivFirstHeader = null;
    target.tvFirstName = null;
    target.tvFirstScore = null;
    target.ivThirdHeader = null;
    target.tvThirdName = null;
    target.tvThirdScore = null;
    target.tvMyPosition = null;
    target.ivMyHeader = null;
    target.tvMyName = null;
    target.tvMyScore = null;
    target.lvScore = null;
    target.ivEmpty = null;
    target.llLayout = null;
    target.llMyScoreLayout = null;

    // Removing both listeners drops the views' references to the activity held through target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewMyScoreLayout.setOnClickListener(null);
    viewMyScoreLayout = null;
  }
}
