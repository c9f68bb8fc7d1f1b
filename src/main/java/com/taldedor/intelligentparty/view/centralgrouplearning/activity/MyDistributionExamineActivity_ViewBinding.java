/*
 * Connects MyDistributionExamineActivity to its inflated layout by finding each required view by
 * id, casting it to the field's type and storing it on the activity. Only the back icon and the
 * save text get listeners, both forwarding to onViewClicked(View), which matches the two ids that
 * handler switches on. unbind() clears every field, removes both listeners and refuses a second
 * call.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class MyDistributionExamineActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind(); its null state marks the binding as spent.
   */
  private MyDistributionExamineActivity target;

  /**
   * Kept so unbind() can detach the back icon's listener.
   */
  private View ivBackView;

  private View tvSaveView;

  /**
   * Runs after the layout is inflated; any missing id or wrong widget type throws
   * IllegalStateException naming the field from the description string.
   */
  public MyDistributionExamineActivity_ViewBinding(final MyDistributionExamineActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View because it is used twice: cast into ivBack and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back,
        "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener filters rapid repeat taps before forwarding to onViewClicked, where
    // this id calls finish().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here on are fields only; they receive no listener, so clicks on them are not
    // routed to the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action1, "field 'tvAction1'", TextView.class);
    target.textPublishCommit = Utils.findRequiredViewAsType(source, R.id.text_publish_commit, "field 'textPublishCommit'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvIconRightText = Utils.findRequiredViewAsType(source, R.id.tv_icon_right_text, "field 'tvIconRightText'", TextView.class);
    target.llRightLayout = Utils.findRequiredViewAsType(source, R.id.ll_right_layout, "field 'llRightLayout'", LinearLayout.class);
    target.ivAddRed = Utils.findRequiredViewAsType(source, R.id.iv_add_red, "field 'ivAddRed'", ImageView.class);
    target.ivSearchRed = Utils.findRequiredViewAsType(source, R.id.iv_search_red, "field 'ivSearchRed'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    target.tvUploadFile = Utils.findRequiredViewAsType(source, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    // The save view is bound last; its listener forwards to onViewClicked, which launches the next
    // screen.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyDistributionExamineActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding its views; activity code that uses them
    // after this would see null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAction1 = null;
    target.textPublishCommit = null;
    target.tvCommit = null;
    target.ivIcon2 = null;
    target.ivMore = null;
    target.ivRightIcon = null;
    target.tvIconRightText = null;
    target.llRightLayout = null;
    target.ivAddRed = null;
    target.ivSearchRed = null;
    target.toolbar = null;
    target.etTitle = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.etContent = null;
    target.rvFileList = null;
    target.tvUploadFile = null;
    target.tvPeople = null;
    target.rvPeople = null;
    target.tvSave = null;

    // Each listener is removed before its reference is dropped, since every anonymous listener
    // captures the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
