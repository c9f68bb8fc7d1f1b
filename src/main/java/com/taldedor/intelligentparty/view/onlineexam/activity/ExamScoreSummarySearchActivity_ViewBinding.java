/*
 * Binds ExamScoreSummarySearchActivity's title, list, refresh layout and search box to views in a
 * source view, and routes clicks on the back view to close. Each lookup is required, so a missing
 * id or a mismatched view type fails in the constructor. unbind clears the four fields and the
 * back listener, and throws if it is called again.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamScoreSummarySearchActivity_ViewBinding implements Unbinder {
  private ExamScoreSummarySearchActivity target;

  /**
   * The back view is the only view given a listener here, and it is kept so unbind can remove that
   * listener. The search box's text watcher is added by the activity itself and is not removed
   * here.
   */
  private View viewBack;

  public ExamScoreSummarySearchActivity_ViewBinding(final ExamScoreSummarySearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // This view must be an EditText, because the activity attaches a text watcher to it.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ExamScoreSummarySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.smartRefreshLayout = null;
    target.etSearch = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
