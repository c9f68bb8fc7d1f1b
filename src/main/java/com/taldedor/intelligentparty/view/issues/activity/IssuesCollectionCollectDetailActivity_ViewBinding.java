/*
 * Connects the collect-detail activity to its layout. The constructor finds the title text, web
 * content view, file label and file list in the given root view and stores them in the activity's
 * fields. It then routes debounced clicks on the back icon to the activity's onViewClicked. unbind
 * clears those fields and the click listener, and may run only once.
 */
package com.taldedor.intelligentparty.view.issues.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class IssuesCollectionCollectDetailActivity_ViewBinding implements Unbinder {
  private IssuesCollectionCollectDetailActivity target;

  /**
   * Stored so unbind can detach the listener it set on the back icon.
   */
  private View viewIvBack;

  public IssuesCollectionCollectDetailActivity_ViewBinding(final IssuesCollectionCollectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IssuesCollectionCollectDetailActivity target = this.target;
    // The first unbind nulls target, so a second call finds it null and throws; each binding is
    // cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wvContent = null;
    target.tvFile = null;
    target.rvFileList = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
