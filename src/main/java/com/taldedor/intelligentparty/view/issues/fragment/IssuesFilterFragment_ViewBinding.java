/*
 * Connects IssuesFilterFragment to its inflated layout. The constructor fills the fragment's six
 * view fields and routes clicks on five views to the fragment's single onViewClicked, keeping each
 * clicked view in a field. unbind reverses this: it nulls the fragment's fields and detaches every
 * listener, and it may run only once.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class IssuesFilterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private IssuesFilterFragment target;

  private View view2131299090;

  private View view2131298613;

  private View view2131297170;

  private View view2131298956;

  private View view2131298957;

  public IssuesFilterFragment_ViewBinding(final IssuesFilterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is a required one that fails if the layout lacks the view, and the typed lookups
    // also check the view's class.
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    // The upload view serves both as a field and as a click source, so it is also kept in
    // view2131299090 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    view2131299090 = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish_collect, "field 'tvFinishCollect' and method 'onViewClicked'");
    target.tvFinishCollect = Utils.castView(view, R.id.tv_finish_collect, "field 'tvFinishCollect'", TextView.class);
    view2131298613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The collect-detail, save and save-publish views only get listeners; no fragment field refers
    // to them.
    view = Utils.findRequiredView(source, R.id.ll_collect_detail, "method 'onViewClicked'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131298956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_publish, "method 'onViewClicked'");
    view2131298957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IssuesFilterFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEndTime = null;
    target.etContent = null;
    target.rvFileList = null;
    target.tvUploadFile = null;
    target.rvPeople = null;
    target.tvFinishCollect = null;

    // Detaching each listener stops the views from calling back into the fragment.
    view2131299090.setOnClickListener(null);
    view2131299090 = null;
    view2131298613.setOnClickListener(null);
    view2131298613 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131298956.setOnClickListener(null);
    view2131298956 = null;
    view2131298957.setOnClickListener(null);
    view2131298957 = null;
  }
}
