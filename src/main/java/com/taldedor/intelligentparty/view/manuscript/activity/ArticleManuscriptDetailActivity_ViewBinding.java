/*
 * Binds the views and click handlers of the article manuscript detail screen from a root view, and
 * undoes that binding. The constructor looks up each required view by id and casts it to the
 * field's type. It fails with a message naming the field when a view is missing. Commit and back
 * both route to the target's onViewClicked. unbind clears every field and listener and throws if
 * called a second time.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldedor.intelligentparty.R;

public class ArticleManuscriptDetailActivity_ViewBinding implements Unbinder {
  private ArticleManuscriptDetailActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View viewIvBack;

  private View viewTvCommit;

  public ArticleManuscriptDetailActivity_ViewBinding(final ArticleManuscriptDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Lookup and cast are split because this view is both stored in a field and given a click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManuscriptTitle = Utils.findRequiredViewAsType(source, R.id.tv_manuscript_title, "field 'tvManuscriptTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_webView, "field 'wvWebView'", WebView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // The back button has no field; only its listener is bound, and the view is held in viewIvBack
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleManuscriptDetailActivity target = this.target;
    // A null target marks an already-unbound instance, so a second unbind fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvManuscriptTitle = null;
    target.tvName = null;
    target.tvDeptName = null;
    target.tvTime = null;
    target.tvType = null;
    target.wvWebView = null;
    target.rvImage = null;

    // Removing the listeners keeps these views from holding anonymous classes that reference the
    // target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
